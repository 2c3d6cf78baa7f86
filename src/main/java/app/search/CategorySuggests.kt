package app.search

import com.cyroren.pz.valueobject.CategorySuggestion
import com.cyroren.pz.valueobject.Item

/**
 * The search suggestion to save for a picked category or item; with neither, one named by the raw
 * query (id = the current time, as the search history orders its rows).
 */
fun createCategorySuggestFromItem(item: Any?, query: String? = null): CategorySuggestion = when (item) {
    is CategorySuggestion -> item
    is Item -> CategorySuggestion(item.id, item.name)
    else -> CategorySuggestion(System.currentTimeMillis(), query.orEmpty())
}
