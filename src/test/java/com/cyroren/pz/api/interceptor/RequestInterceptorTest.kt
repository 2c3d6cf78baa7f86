/*
 * Runs RequestInterceptor in an OkHttpClient ahead of a last step that records the outgoing
 * request and answers with a given code and JSON body. The interceptor takes a token supplier, a
 * logout action and a city action; the two actions write into actions. The tests check that query
 * parameters are rewritten into one JSON data parameter along with the added headers, and that a
 * 500 naming change_city runs only the city action and keeps an existing auth_token.
 */
package com.cyroren.pz.api.interceptor

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestInterceptorTest {

    /**
     * The request as the last step received it.
     */
    private var sent: Request? = null
    /**
     * The actions the interceptor ran, in order.
     */
    private val actions = ArrayList<String>()

    /** The interceptor in front of a last step that records the request and answers [code]. */
    private fun client(code: Int, body: String) = OkHttpClient.Builder()
        .addInterceptor(RequestInterceptor({ "client-token" }, { actions.add("logout") }, { actions.add("city") }))
        .addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        .build()

    @Test
    fun queryParametersTravelAsOneSignedDataParameter() {
        client(200, "{}").newCall(Request.Builder().url("http://127.0.0.1/v1/cities?id=5&count=250").build()).execute()

        val request = sent!!
        assertEquals(listOf("data"), request.url.queryParameterNames.toList())
        // Numeric query values become JSON numbers, in their original order.
        assertEquals("""{"id":5,"count":250}""", request.url.queryParameter("data"))
        assertEquals("2", request.header("platform"))
        // The supplier's token fills auth_token when the request has none.
        assertEquals("client-token", request.header("auth_token"))
        // token is 64 upper-case hexadecimal characters.
        assertTrue(request.header("token")!!.matches(Regex("[0-9A-F]{64}")))
    }

    @Test
    fun aServerErrorNamingAnActionRunsThatActionOnly() {
        client(500, """{"action":"change_city"}""")
            .newCall(Request.Builder().url("http://127.0.0.1/v1/main/groups").header("auth_token", "kept").build()).execute()

        // Only the city action ran; logout did not.
        assertEquals(listOf("city"), actions)
        // A header already on the request is not replaced by the supplier's token.
        assertEquals("kept", sent!!.header("auth_token"))
    }
}
