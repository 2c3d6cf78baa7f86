/*
 * Stand-in for the analytics SDK's app set id retriever pieces under the names R8 gave them
 * (package li; the SDK is not served): c = the retriever (app.core.net.TaggedServiceHolder asks
 * Play services' AppSet client), a_2 = its listener (the id and its scope, or the failure),
 * b_2 = the id's scope.
 */
package li

import android.content.Context

interface c {
    fun a(context: Context?, callback: a_2?)
}

interface a_2 {
    fun a(id: String, scope: b_2)
    fun a(error: Throwable?)
}

enum class b_2 {
    APP,
    DEVELOPER,
    UNKNOWN,
}
