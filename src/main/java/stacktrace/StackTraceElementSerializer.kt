/*
 * Writes a stack trace element as the one string its toString gives. Reads it back by splitting
 * that string at the first '(' and at the last '.' and ':'.
 */
package stacktrace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a stack trace element as its text line, "class.method(File.java:12)", and reads such a
 * line back.
 */
object StackTraceElementSerializer : KSerializer<StackTraceElement> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("stacktrace.StackTraceElement", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: StackTraceElement) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): StackTraceElement {
        val line = decoder.decodeString()
        // For example, "a.b.C.run(C.java:12)" splits at '(' into "a.b.C.run", which splits at its
        // last '.' into class "a.b.C" and method "run". A line with no '(' is taken whole as the
        // method part.
        val open = line.indexOf('(')
        val method = if (open >= 0) line.substring(0, open) else line
        val dot = method.lastIndexOf('.')
        val declaringClass = if (dot >= 0) method.substring(0, dot) else ""
        val methodName = if (dot >= 0) method.substring(dot + 1) else method
        val location = if (open >= 0) line.substring(open + 1).removeSuffix(")") else ""
        val colon = location.lastIndexOf(':')
        val fileName = when {
            location == "Native Method" || location == "Unknown Source" || location.isEmpty() -> null
            colon >= 0 -> location.substring(0, colon)
            else -> location
        }
        val lineNumber = when {
            location == "Native Method" -> -2
            colon >= 0 -> location.substring(colon + 1).toIntOrNull() ?: -1
            else -> -1
        }
        return StackTraceElement(declaringClass, methodName, fileName, lineNumber)
    }
}
