// Stand-in for the map SDK engine's ru.alneria.sdk.Channel: an event stream of the native SDK.
// Here it never emits.
package ru.alneria.sdk

open class Channel<T>
