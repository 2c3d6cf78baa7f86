package app.carrot

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the Carrot quest support chat SDK's auth interceptor (see app/lifecycle/AppContainer.kt).
 * The SDK's auth header is not in the tree and there is no chat server to sign in to, so the request
 * goes on unchanged.
 */
class AuthInterceptor(private val config: CarrotConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
