// Stand-in for the map SDK engine's ru.alneria.sdk.Future: the result of a native call that
// completes later. Here it never completes.
package ru.alneria.sdk

open class Future<T>
