package ru.alneria.sdk.directory

/**
 * Told which row of the search results list was tapped.
 */
internal interface AdapterItemCallback {
    fun suggestItemTappedCallback(item: SearchOrSuggestUiItem.SuggestUiItem)

    fun searchItemTappedCallback(item: SearchOrSuggestUiItem.SearchUiItem)
}
