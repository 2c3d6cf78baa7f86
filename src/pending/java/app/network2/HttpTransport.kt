/*
 * Base for HTTP transports, holding an SSL socket factory and connection settings; readResponse
 * turns a finished connection into a Response2 or an exception.
 */
package app.network2

import app.net2.Response2
import com.google.crypto.tink.shaded.protobuf.o
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import javax.net.ssl.SSLSocketFactory

abstract class HttpTransport(
    @JvmField val sslSocketFactory: SSLSocketFactory,
    @JvmField val config: ConnectionSettings
) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readResponse(connection: HttpURLConnection): Response2 {
            // A 2xx code returns at once with the code, the content length and the unread body
            // stream left open. Any other code has its error body read as UTF-8 and thrown as o.
            val errorStream = if (connection.responseCode in 200..299) {
                val code = connection.responseCode
                val length = connection.contentLengthLong
                val stream = connection.inputStream

                return Response2(code, length, stream)
            } else {
                connection.errorStream
            }

            InputStreamReader(errorStream, Charsets.UTF_8).use { reader ->
                connection.responseCode
                val errorMessage = reader.readText()

                throw o(errorMessage)
            }
        }
    }
}
