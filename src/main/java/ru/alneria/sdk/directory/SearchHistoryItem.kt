/*
 * Tagged union of a directory object (index 0) or a search query (index 1). Only the two public
 * constructors set the index.
 */
package ru.alneria.sdk.directory

class SearchHistoryItem private constructor (
	val value: Any?,
	private val index: Byte,
) {
	constructor(
		directoryObject: DirectoryObject) : this (directoryObject, 0)

	constructor(
		searchQuery: SearchQueryWithInfo) : this (searchQuery, 1)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SearchHistoryItem) return false
		// Two items are equal only when their variants and their values both match, so an object
		// never equals a query.
		return index == other.index && this.value == other.value
	}

	val asDirectoryObject: DirectoryObject?
		get() = if (index == 0.toByte()) {
			value as DirectoryObject?
		} else {
			null
		}

	val asSearchQuery: SearchQueryWithInfo?
		get() = if (index == 1.toByte()) {
			value as SearchQueryWithInfo?
		} else {
			null
		}

	override fun hashCode(): Int {
		// Combines the index with the value hash, in line with equals.
		var result = index.toInt()
		result = 31 * result + (value?.hashCode() ?: 0)
		return result
	}

	val isDirectoryObject: Boolean
		get() = index == 0.toByte()

	val isSearchQuery: Boolean
		get() = index == 1.toByte()

	/**
	 * Calls the lambda that matches the stored variant and returns its result.
	 */
	fun <T> match (
        directoryObject: (argv0: DirectoryObject) -> T,
        searchQuery: (argv0: SearchQueryWithInfo) -> T,
    ): T {
		return when (index) {
			0.toByte() ->
				directoryObject(value as DirectoryObject)
			1.toByte() ->
				searchQuery(value as SearchQueryWithInfo)
			else ->
				throw RuntimeException("Invalid variant index")
		}
	}

	override fun toString(): String {
		return "SearchHistoryItem($value)"
	}

	companion object {}
}
