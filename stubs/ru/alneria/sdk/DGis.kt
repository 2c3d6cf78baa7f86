// Stand-in for the map SDK engine's ru.alneria.sdk.DGis: the SDK entry point. The native engine
// is not here, so its context is an empty one.
package ru.alneria.sdk

object DGis {
    private val context = Context(0L)

    fun context(): Context = context
}
