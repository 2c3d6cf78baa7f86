/*
 * Rewrites each outgoing OkHttp request so that its parameters are sent as one JSON value named
 * data. That JSON is passed through encrypt and sent as the token header, together with fixed
 * platform and build_number headers and an auth token when the request has none. For GET the JSON
 * comes from the query string. For other methods it comes from the form or multipart body, using
 * helpers from the base package. After the call proceeds, a failed response is read without
 * consuming its body and reported to Crashlytics, and for code 500 its ApiError action may trigger
 * the logout or change-city callback.
 */
package com.cyroren.pz.api.interceptor

import android.text.TextUtils
import com.cyroren.pz.api.base.ApiError
import com.cyroren.pz.api.base.bodyToString
import com.cyroren.pz.api.base.encrypt
import com.cyroren.pz.api.base.getDataPart
import com.cyroren.pz.api.base.urlToJson
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * authTokenProvider is called again for every request, and the two action callbacks run
 * synchronously inside intercept before the response reaches the caller.
 */
class RequestInterceptor (
    private val authTokenProvider: () -> String?,
    private val onLogoutAction: () -> Unit,
    private val onChangeCityAction: () -> Unit,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        val method = original.method
        // Each branch both computes json and reshapes builder, and its last expression becomes
        // json.
        val json: String =
            if ("GET" == method) {
                val url = original.url
                val json = url.urlToJson()

                // Removing every existing parameter makes ?a=1&b=2 lose both, so the rebuilt URL
                // carries only data set to whatever urlToJson returned.
                val urlBuilder = url.newBuilder()
                for (name in url.queryParameterNames) {
                    urlBuilder.removeAllQueryParameters(name)
                }
                // When the JSON is empty, no data parameter is added and the GET goes out with an
                // empty query.
                if (!TextUtils.isEmpty(json)) {
                    urlBuilder.addQueryParameter("data", json)
                }

                builder.url(urlBuilder.build())

                json
            } else {
                val body = original.body
                when (body) {
                    is FormBody -> {
                        val json = body.bodyToString()
                        // An empty result leaves the original form body in place.
                        if (!TextUtils.isEmpty(json)) {
                            val newFormBodyBuilder = FormBody.Builder().add("data", json)
                            builder.method(method, newFormBodyBuilder.build())
                        }
                        json
                    }
                    is MultipartBody -> {
                        val json = ArrayList(body.parts).getDataPart()
                        // Multipart bodies are sent unchanged; the JSON from getDataPart is used
                        // only to build the token.
                        builder.method(method, original.body)
                        json
                    }
                    else -> {
                        val json = (body?.let { it.bodyToString() }).toString()
                        if (!TextUtils.isEmpty(json)) {
                            val newFormBodyBuilder = FormBody.Builder().add("data", json)
                            builder.method(method, newFormBodyBuilder.build())
                        }
                        json
                    }
                }
            }
        // The token must be computed after the branches, so that it is derived from the same JSON
        // the rebuilt request carries.
        val token = json.encrypt()
        builder.header("platform", "2")
        builder.header("build_number", "1693")
        builder.header("token", token)
        // An auth_token set by the caller takes precedence; the provider is asked only when the
        // header is absent, and a null from it sends no header.
        if (original.header("auth_token") == null) {
            authTokenProvider()?.let {
                builder.header("auth_token", it)
            }
        }

        // The log line uses the original request, so it shows the URL before its query parameters
        // were replaced.
        val sb = StringBuilder().append("${original.method} ${original.url}")
        val response = chain.proceed(builder.build())

        if (!response.isSuccessful) {
            sb.append(" ").append(response.code)
            val responseBody = response.body!!
            val contentLength = responseBody.contentLength()
            val source = response.body!!.source()
            // request(Long.MAX_VALUE) buffers the whole body, and the reads below use clones of
            // that buffer, so the caller can still read the body from the returned response.
            source.request(Long.MAX_VALUE)
            val buffer: Buffer = source.buffer
            // UTF-8 is used when there is no content type or it names no charset, while an
            // unsupported charset returns at once without logging or actions.
            var charset: Charset = UTF8
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8)!!
                } catch (e: UnsupportedCharsetException) {
                    return response
                }
            }
            // A length of 0 skips body logging and the action check; an unknown length (-1) still
            // reads the buffer.
            if (contentLength != 0L) {
                sb.append(" ").append(buffer.clone().readString(charset))
                if (response.code == 500) {
                    val errorBody= buffer.clone().readString(charset)
                    var apiError: ApiError? = null
                    // Unparseable error JSON is ignored, leaving apiError null so that neither
                    // callback runs.
                    try {
                        apiError = Gson().fromJson(errorBody, ApiError::class.java)
                    } catch (e: JsonSyntaxException) {}
                    val action = apiError?.action
                    // Only logout_user and change_city trigger a callback; any other action is
                    // ignored.
                    when {
                        action == "logout_user" -> {
                            onLogoutAction.invoke()
                        }
                        action == "change_city" -> {
                            onChangeCityAction.invoke()
                        }
                    }
                }
            }
            // Each unsuccessful response is reported once, as an exception whose message holds the
            // method, the URL, the code and, when present, the body text.
            FirebaseCrashlytics.getInstance().recordException(Exception(sb.toString()))
        }
        return response
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
    }
}
