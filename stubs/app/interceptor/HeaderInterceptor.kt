package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the Carrot quest support chat SDK's header interceptor (see app/lifecycle/AppContainer.kt).
 * The SDK's headers are not in the tree and there is no chat server, so the request goes on unchanged.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
