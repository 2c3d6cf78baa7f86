/*
 * Stand-ins for Retrofit 2.11's package-private OkHttpCall (the Call whose okhttp3 callback is
 * app.tasks.MultiCallbackHolder tag 4: it parses the raw response into Retrofit's Response) and
 * Utils.throwIfFatal (rethrows only the errors no callback may swallow).
 */
package http

abstract class OkHttpCall : retrofit2.Call<Any?> {
    abstract fun parseResponse(rawResponse: okhttp3.Response): retrofit2.Response<Any?>
}

object RetrofitUtils {
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        if (t is VirtualMachineError) throw t
        if (t is ThreadDeath) throw t
        if (t is LinkageError) throw t
    }
}
