/*
 * Adds headers from the handler to every request OkHttp sends, then continues the chain; the
 * callback blocks its thread until that coroutine work finishes.
 */
package app.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Интерцептор, через который можно добавить заголовки для OkHttp клиента.
 */
class HttpHeadersInterceptor(
    private val httpHeadersHandler: HttpHeadersHandler,
    private val globalExceptionHandler: GlobalExceptionHandler,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking(context = Dispatchers.IO) {
            // Exceptions from header handling or the downstream call come back through await, so
            // they leave intercept.
            return@runBlocking async(globalExceptionHandler) {
                httpHeadersHandler
                    .addHeaders(chain.request())
                    .let(chain::proceed)
            }.await()
        }
}
