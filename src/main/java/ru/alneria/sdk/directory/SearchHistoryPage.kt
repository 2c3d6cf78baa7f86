/*
 * Paging request for history: up to 100 items from offset 0, with an empty filter set by default.
 */
package ru.alneria.sdk.directory

import java.util.EnumSet

data class SearchHistoryPage(
	val limit: Long = 100,
	val offset: Long = 0,
	val filter: EnumSet<SearchHistoryFilter> = EnumSet.noneOf(SearchHistoryFilter::class.java),
) {

	companion object {}
}
