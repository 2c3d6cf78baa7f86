/*
 * Builds one suggestions flow and collects it into a ResourceCollector made from the repository,
 * tagged 0 for the query path and 1 for the fallback path.
 */
package app.search

import androidx.room.coroutines.createFlow
import app.checkout.OperatorFlow
import app.data2.SearchSuggestionsLambda
import app.dialog.ResultFlow
import com.cyroren.pz.valueobject.Resource

/**
 * Collects search suggestions for [query] into [repository]; [id] selects the source.
 */
class SuggestionsCollector(
    private val repository: ResponseParser,
    private val query: String,
    private val id: Int
) {
    suspend operator fun invoke() {
        when (id) {
            0 -> collectQuery()
            else -> collectFallback()
        }
    }

    private suspend fun collectQuery() {
        val itemsRepository = repository.l
        val flow = SearchSuggestionsLambda(query, itemsRepository).d()
        // collect suspends invoke until the suggestions flow completes.
        flow.collect(ResourceCollector(repository, 0))
    }

    private suspend fun collectFallback() {
        val itemsRepository = repository.l
        // An empty query reads stored suggestions; short queries yield an empty success.
        val flow = if (query.isEmpty()) {
            // Room's createFlow observes the suggestions table, so this branch re-emits whenever
            // that table changes and collect does not return by itself.
            val roomFlow = createFlow(itemsRepository.f.a, false, arrayOf("suggestions"), ResultFlow(4))
            TransformingFlow(roomFlow, 6)
        } else if (query.length < 3) {
            OperatorFlow(Resource.success(), 7)
        } else {
            SearchSuggestionsLambda(itemsRepository, query, 2).d()
        }
        flow.collect(ResourceCollector(repository, 1))
    }
}
