/*
 * Pairs a numeric code and a content length with a body stream. Closing the response closes the
 * stream.
 */
package net

import java.io.Closeable
import java.io.InputStream

data class Response(val code: Int, val contentLength: Long, val inputStream: InputStream) : Closeable {
    override fun close() {
        inputStream.close()
    }
}
