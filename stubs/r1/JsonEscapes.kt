/*
 * Stand-in for Moshi's private JSON escape table (JsonUtf8Writer.REPLACEMENT_CHARS) under the name
 * R8 gave it (r1.a_2.e): for each ASCII character, the escape written in its place inside a JSON
 * string, or null when it is written as is. app.tasks.MultiCallbackHolder.jsonQuoteAll (Moshi's
 * JsonReader.Options.of) reads it.
 */
package r1

object a_2 {
    @JvmField
    val e: Array<String?> = arrayOfNulls<String>(128).also { table ->
        for (i in 0..0x1f) table[i] = String.format("\\u%04x", i)
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table[0x0c] = "\\f"
    }
}
