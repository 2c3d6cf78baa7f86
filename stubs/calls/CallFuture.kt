/*
 * Stand-ins for Retrofit's CompletableFuture call adapter internals (R8 renamed them into package
 * calls; in Retrofit 2.11 they are private classes of CompletableFutureCallAdapterFactory): the
 * future that cancels its call, and the callback that completes it.
 */
package calls

import java.util.concurrent.CompletableFuture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** Cancelling the future (with interruption) cancels the call. */
class CallFuture<T>(private val call: Call<*>) : CompletableFuture<T>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}

/**
 * Kind 0 completes the future with the body, or with an HttpException for a response that is not
 * 2xx; any other kind completes it with the Response itself. A failed call completes it
 * exceptionally.
 */
class DelegateProvider<T>(private val future: CompletableFuture<Any?>, private val kind: Int) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (kind != 0) {
            future.complete(response)
        } else if (response.isSuccessful) {
            future.complete(response.body())
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        future.completeExceptionally(t)
    }
}
