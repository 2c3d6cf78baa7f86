/*
 * Flag values for limiting a history page to objects or to search queries.
 */
package ru.alneria.sdk.directory

enum class SearchHistoryFilter(val value: Int) {
	NONE(0),
	OBJECT(1),
	SEARCH_QUERY(2);

	companion object {}
}
