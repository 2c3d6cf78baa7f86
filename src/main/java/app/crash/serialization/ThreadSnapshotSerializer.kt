/*
 * Converts ThreadSnapshot to and from any kotlinx.serialization format, with eight elements at
 * indices 0 to 7. The descriptor is built once, and the order in which describeElements declares
 * elements fixes their indices. serialize writes all eight in index order. deserialize starts
 * every field at a default, then fills fields in whatever order the decoder reports them, so the
 * indices in both methods must match the declaration order.
 */
package app.crash.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import stacktrace.StackTraceElementSerializer

object ThreadSnapshotSerializer : KSerializer<ThreadSnapshot> {

    /**
     * The serial name "ThreadSnapshot" identifies the structure in formats that record type names.
     */
    override val descriptor = buildClassSerialDescriptor(
        serialName = "ThreadSnapshot",
    ) {
        describeElements()
    }

    /**
     * Each element() call takes the next index, so reordering these calls changes the indices that
     * serialize and deserialize depend on.
     */
    private fun ClassSerialDescriptorBuilder.describeElements() {
        element(
            elementName = "name",
            descriptor = String.serializer().descriptor,
        )

        element(
            elementName = "priority",
            descriptor = Int.serializer().descriptor,
        )

        element(
            elementName = "group",
            descriptor = String.serializer().descriptor,
        )

        // The state is stored as a plain Int, so the decoded value is whatever number was encoded.
        element(
            elementName = "state",
            descriptor = Int.serializer().descriptor,
        )

        element(
            elementName = "id",
            descriptor = String.serializer().descriptor,
        )

        element(
            elementName = "isMainThread",
            descriptor = Boolean.serializer().descriptor,
        )

        element(
            elementName = "isAffected",
            descriptor = Boolean.serializer().descriptor,
        )

        // Stack frames use StackTraceElementSerializer, and the same list serializer must be used when
        // encoding and decoding.
        element(
            elementName = "stackTrace",
            descriptor = ListSerializer(StackTraceElementSerializer)
                .descriptor,
        )
    }

    /**
     * Every element is written with no default skipping, so the encoded form always holds all
     * eight fields.
     */
    override fun serialize(
        encoder: Encoder,
        value: ThreadSnapshot,
    ) {
        with(encoder) {
            // Every element is written through the CompositeEncoder from beginStructure, which
            // must then be closed with endStructure.
            with(beginStructure(descriptor)) {
                encodeStringElement(descriptor, 0, value.name)
                encodeIntElement(descriptor, 1, value.priority)
                encodeStringElement(descriptor, 2, value.group)
                encodeIntElement(descriptor, 3, value.state)
                encodeStringElement(descriptor, 4, value.id)
                encodeBooleanElement(descriptor, 5, value.isMainThread)
                encodeBooleanElement(descriptor, 6, value.isAffected)
                // A new ListSerializer is built on each call; it wraps the same element serializer
                // as the descriptor, so output stays consistent.
                encodeSerializableElement(descriptor, 7, ListSerializer(StackTraceElementSerializer), value.stackTrace)
                endStructure(descriptor)
            }
        }
    }

    override fun deserialize(decoder: Decoder): ThreadSnapshot {
        with(decoder) {
            with(beginStructure(descriptor)) {
                // These defaults fill in missing elements; for example, input with only name and
                // stackTrace decodes with priority 0, group "", state 0, id "" and both flags
                // false.
                var name = ""
                var priority = 0
                var group = ""
                var state = 0
                var id = ""
                var isMainThread = false
                var isAffected = false
                var stackTrace = emptyList<StackTraceElement>()

                // Elements may arrive in any order, and a repeated index overwrites the earlier
                // value, so the last occurrence wins.
                while (true) {
                    // Any index other than 0 to 7 or DECODE_DONE throws SerializationException
                    // with that index in the message.
                    when (val i = decodeElementIndex(descriptor)) {
                        0 -> name = decodeStringElement(descriptor, 0)
                        1 -> priority = decodeIntElement(descriptor, 1)
                        2 -> group = decodeStringElement(descriptor, 2)
                        3 -> state = decodeIntElement(descriptor, 3)
                        4 -> id = decodeStringElement(descriptor, 4)
                        5 -> isMainThread = decodeBooleanElement(descriptor, 5)
                        6 -> isAffected = decodeBooleanElement(descriptor, 6)
                        7 -> stackTrace = decodeSerializableElement(descriptor, 7, ListSerializer(StackTraceElementSerializer))
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $i")
                    }
                }

                // The structure is closed after the loop ends with DECODE_DONE and before the
                // snapshot is built.
                endStructure(descriptor)

                // Named arguments keep each decoded value bound to its own field, whatever the
                // constructor's parameter order.
                return ThreadSnapshot(
                    name = name,
                    priority = priority,
                    group = group,
                    state = state,
                    id = id,
                    isMainThread = isMainThread,
                    isAffected = isAffected,
                    stackTrace = stackTrace,
                )
            }
        }
    }
}
