// Stand-in for the map SDK engine's ru.alneria.sdk.NativeObject (the native 2GIS-style map SDK is
// not served by any registry). It only keeps the native handle; no native code is loaded.
package ru.alneria.sdk

open class NativeObject(protected val _handle: Long)
