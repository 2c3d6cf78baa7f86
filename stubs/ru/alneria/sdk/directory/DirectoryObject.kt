// Stand-in for the map SDK engine's ru.alneria.sdk.directory.DirectoryObject: a native directory
// (search) object.
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

class DirectoryObject(handle: Long) : NativeObject(handle)
