/*
 * Wraps a native search-history store that is reached through external functions on a NativeObject
 * pointer. Items are added, removed or cleared directly, and are read back a page at a time as a
 * Future of SearchHistoryResult. Changes are published on a Channel of ChangeType.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.Channel
import ru.alneria.sdk.Context
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

class SearchHistory : NativeObject {
    /**
     * Wraps a pointer that native code already holds, without creating a new history.
     */
    internal constructor(ptr: Long) : super(ptr)

    private external fun _capacity(): Long

    @Suppress("PropertyName")
    private external fun _onHistoryChanged(): Channel<ChangeType>

    val capacity: Long
        get() = _capacity()

    val onHistoryChanged: Channel<ChangeType>
        get() = _onHistoryChanged()

    companion object {
        @Suppress("FunctionName")
        @JvmStatic
        private external fun _constructor(context: Context): Long
    }

    /**
     * Creates the native history for the given context and wraps the pointer it returns.
     */
    constructor(context: Context) : this(_constructor(context)) {}

    external fun addItem(item: SearchHistoryItem)
    external fun addItems(items: List<SearchHistoryItem>)
    external fun removeItem(item: SearchHistoryItem)
    external fun removeItems(items: List<SearchHistoryItem>)
    external fun clear()
    external fun items(page: SearchHistoryPage): Future<SearchHistoryResult>
}
