package app.token

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The chat SDK's token interceptor, the last of its HTTP client's three (app.injection.ServiceProvider
 * index 2, which no caller builds), over the user's token. No file shows the header or parameter the
 * token goes under, so the request goes on unchanged.
 */
class TokenInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
