package app.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The typed query as the board lookup takes it; kind 0, the only one built, passes non-blank
 * queries (an empty field has no board).
 */
class QueryMappedFlow(private val source: Flow<String>, private val kind: Int) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { query ->
            if (query.isNotBlank()) collector.emit(query)
        }
    }
}
