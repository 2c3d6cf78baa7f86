/*
 * Stand-in for Firebase's com.google.firebase.inject.Provider (firebase-components, not served
 * here), named app.deferred.Completer in the tree: a lazily got value.
 */
package app.deferred

fun interface Completer<T> {
    fun get(): T
}
