// Stand-in for the map SDK engine's ru.alneria.sdk.directory.SearchQueryWithInfo: a native search
// query kept in the search history.
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

class SearchQueryWithInfo(handle: Long) : NativeObject(handle)
