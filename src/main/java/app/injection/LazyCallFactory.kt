/*
 * Defers building the OkHttpClient until the first request, then sends every call through the
 * client Lazy supplies.
 */
package app.injection

import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class LazyCallFactory(val clientProvider: Lazy<OkHttpClient>) : Call.Factory {
    override fun newCall(request: Request): Call {
        return clientProvider.get().newCall(request)
    }
}
