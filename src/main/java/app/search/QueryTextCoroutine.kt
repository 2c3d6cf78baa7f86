package app.search

import kotlin.coroutines.Continuation

/**
 * Hands each typed text to the view model as the query, and loads the suggestions for it.
 */
internal class QueryTextCoroutine(
    private val fragment: SearchFragment,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val query = value?.toString().orEmpty()
        val viewModel = fragment.sectionViewModel()
        viewModel.setQuery(query)
        viewModel.loadSuggestions(query)
    }
}
