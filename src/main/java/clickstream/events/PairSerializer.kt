/*
 * Encodes a `Pair<String, String>` as a two-element structure: the first component goes to "key"
 * and the second to "value". `StringMapSerializer` uses it for each map entry. When decoding,
 * elements are read in whatever order the decoder reports them until it signals completion. A
 * missing element leaves that component as an empty string, and any other element index throws
 * `SerializationException`.
 */
package clickstream.events

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PairSerializer : KSerializer<Pair<String, String>> {

    /**
     * Element indices 0 and 1 here must match the indices used in `serialize` and `deserialize`.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("PairSerializer") {
            element("key", String.serializer().descriptor)
            element("value", String.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: Pair<String, String>) {
        return encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.first)
            encodeStringElement(descriptor, 1, value.second)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Pair<String, String> {
        // The empty defaults survive when an element is absent. If only "value" is present, the
        // result is `Pair("", thatValue)`.
        var name = ""
        var secondPrice = ""

        val dec = decoder.beginStructure(descriptor)
        // Looping on the reported index lets the input list the key and value in either order.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    name = dec.decodeStringElement(descriptor, i)
                }
                1 -> {
                    secondPrice = dec.decodeStringElement(descriptor, i)
                }
                else -> throw SerializationException("Unexpected index $i")
            }
        }
        // Closes the structure only after the decoder reports completion.
        dec.endStructure(descriptor)
        return Pair(name, secondPrice)
    }
}
