// Stand-in for the map SDK engine's ru.alneria.sdk.Context: the native SDK context made by
// DGis.initialize.
package ru.alneria.sdk

class Context(handle: Long) : NativeObject(handle)
