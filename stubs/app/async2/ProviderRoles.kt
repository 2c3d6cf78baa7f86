/*
 * Stand-ins for Firebase components' package-private OptionalProvider and LazySet
 * (com.google.firebase.components; firebase-components is not served here), which R8 merged into
 * app.async2.DispatchTask kinds 0 and 1: the fields those kinds read and write, nothing more.
 */
package app.async2

import app.deferred.Completer

/** OptionalProvider: a provider that is set at most once; consumers wait in [pending] until then. */
class AppComponent<T> {
    companion object {
        /** The state before a provider is set. */
        @JvmField
        val UNSET: Any = Any()
    }

    @JvmField
    var state: Any? = UNSET

    @JvmField
    var pending: PendingConsumers<T>? = null
}

/** OptionalProvider's chain of waiting consumers (its DeferredHandler). */
fun interface PendingConsumers<T> {
    fun deliver(provider: Completer<T>)
}

/** LazySet: providers are queued until [values] exists, then read at once. */
class ProviderSet<T> {
    @JvmField
    val providers: MutableSet<Completer<T>> = HashSet()

    @JvmField
    var values: MutableSet<T>? = null
}
