package ru.alneria.sdk.directory

/**
 * One row of the search results list: a suggestion or a found object, with the title, subtitle
 * and the distance (null when unknown) the row shows.
 */
internal sealed class SearchOrSuggestUiItem {
    abstract val title: String
    abstract val subtitle: String
    abstract val distance: String?

    data class SuggestUiItem(
        override val title: String,
        override val subtitle: String,
        override val distance: String?,
    ) : SearchOrSuggestUiItem()

    data class SearchUiItem(
        override val title: String,
        override val subtitle: String,
        override val distance: String?,
    ) : SearchOrSuggestUiItem()
}
