/*
 * Native-backed page of history items returned by SearchHistory.items.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

class SearchHistoryResult : NativeObject {
	internal constructor(ptr: Long) : super(ptr)

	@Suppress("PropertyName")
	private external fun _items(): List<SearchHistoryItem>

	val items: List<SearchHistoryItem>
		get() = _items()

	companion object {}
}
