package app.carrot

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The chat SDK's auth interceptor, the second of its HTTP client's three (app.injection.ServiceProvider
 * index 2, which no caller builds), over its network settings. No file shows what it adds or how it
 * signs a request, so the request goes on unchanged.
 */
class AuthInterceptor(private val config: CarrotConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
