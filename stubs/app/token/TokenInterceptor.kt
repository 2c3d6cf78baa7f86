package app.token

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the Carrot quest support chat SDK's token interceptor (see app/lifecycle/AppContainer.kt).
 * The SDK's token header is not in the tree and there is no chat server, so the request goes on unchanged.
 */
class TokenInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
