/*
 * Writes a stack trace element as a structure of four indexed fields (class, method, optional file
 * name, line number) and rebuilds it from them. serialize writes each field by its descriptor
 * index, and deserialize reads fields in whatever order the decoder yields until DECODE_DONE. The
 * indices in descriptor, serialize and deserialize must therefore stay in step.
 */
package stacktrace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes each field of a stack trace element, so that a parcelled trace reads back unchanged.
 */
object StackTraceElementParcelSerializer : KSerializer<StackTraceElement> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("stacktrace.StackTraceElementParcel") {
            element<String>("declaringClass")
            element<String>("methodName")
            // Optional because serialize leaves this field out when the element has no file name,
            // so a decoder may never see index 2.
            element<String>("fileName", isOptional = true)
            element<Int>("lineNumber")
        }

    override fun serialize(encoder: Encoder, value: StackTraceElement) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.className)
            encodeStringElement(descriptor, 1, value.methodName)
            value.fileName?.let { encodeStringElement(descriptor, 2, it) }
            encodeIntElement(descriptor, 3, value.lineNumber)
        }
    }

    override fun deserialize(decoder: Decoder): StackTraceElement =
        decoder.decodeStructure(descriptor) {
            var declaringClass = ""
            var methodName = ""
            var fileName: String? = null
            // These are the values for fields the input lacks. An omitted file name decodes as
            // null, and a missing line number gives -1.
            var lineNumber = -1
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> declaringClass = decodeStringElement(descriptor, 0)
                    1 -> methodName = decodeStringElement(descriptor, 1)
                    2 -> fileName = decodeStringElement(descriptor, 2)
                    3 -> lineNumber = decodeIntElement(descriptor, 3)
                    // Any index outside 0..3 means the input does not match this descriptor, and
                    // error throws IllegalStateException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            StackTraceElement(declaringClass, methodName, fileName, lineNumber)
        }
}
