/*
 * Runs HttpHeadersInterceptor in a real OkHttpClient ahead of a last interceptor that records the
 * request it gets and answers 200 itself. The handler adds X-Session, and the test checks that the
 * header reached the next step with the path unchanged and that the response came through.
 */
package app.payment

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpHeadersInterceptorTest {

    /**
     * The request as the last step received it.
     */
    private var sent: Request? = null

    @Test
    fun theRequestGoesOnWithTheHandlersHeaders() {
        val handler = object : HttpHeadersHandler {
            override suspend fun addHeaders(request: Request): Request =
                request.newBuilder().header("X-Session", "s-1").build()
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpHeadersInterceptor(handler, GlobalExceptionHandler()))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                    .body("".toResponseBody()).build()
            }
            .build()

        val response = client.newCall(Request.Builder().url("http://127.0.0.1/sdk/session").build()).execute()

        assertEquals(200, response.code)
        assertEquals("s-1", sent!!.header("X-Session"))
        assertEquals("/sdk/session", sent!!.url.encodedPath)
    }
}
