package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The chat SDK's header interceptor, the first of its HTTP client's three (app.injection.ServiceProvider
 * index 2, which no caller builds). No file shows which headers the SDK adds, so the request goes on
 * unchanged.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
