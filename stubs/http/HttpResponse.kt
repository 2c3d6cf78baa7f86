/*
 * Stand-in for the clickstream SDK's HTTP response (R8 renamed it into package http; see
 * events.SendRequest): the status code, closed after reading.
 */
package http

import java.io.Closeable

class HttpResponse(val code: Int) : Closeable {
    override fun close() {}
}
