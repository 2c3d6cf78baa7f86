// Stand-in for the map SDK engine's ru.alneria.sdk.StatefulChannel: a native value stream that
// keeps its last value. Here it never emits.
package ru.alneria.sdk

open class StatefulChannel<T> : Channel<T>()
