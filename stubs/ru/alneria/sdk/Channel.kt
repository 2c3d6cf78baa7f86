// Stand-in for the map SDK engine's ru.alneria.sdk.Channel: an event stream of the native SDK.
// Here it never emits; connect answers a handle whose close ends the subscription.
package ru.alneria.sdk

open class Channel<T> {
    fun connect(callback: (T) -> Unit): AutoCloseable = AutoCloseable { }
}
