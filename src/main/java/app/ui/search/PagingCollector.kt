package app.ui.search

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.coroutineScope
import app.data2.BoardItemsLoader
import app.paging.SearchPager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

class PagingCollector(
    private val variant: Int,
    private val viewModel: ItemsViewModel
) {

    suspend fun collect(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            0 -> {
                // Value must be a Number here, or the cast throws. mapLatest cancels unfinished
                // pager creation when a newer non-null query arrives.
                val pk = (value as Number).toLong()
                // Rebuilds the pager for this id whenever the query, sort, filters or prices change
                collector.emitAll(
                    combine(viewModel.queryFlow.filterNotNull(), viewModel.sortState, viewModel.filtersState, viewModel.pricesState) { query, _, _, _ -> query }.mapLatest { query ->
                        viewModel.createPager(pk, query)
                    }
                )
            }
            // cachedIn ties the paging cache to this collection's scope so loaded pages are kept
            // while it runs and released when it ends. A null pager or flow emits nothing.
            1 -> coroutineScope {
                collector.emitAll(
                    (value as SearchPager?)?.pager?.flow?.cachedIn(this)
                        ?: emptyFlow()
                )
            }
            else -> collector.emitAll(
                BoardItemsLoader(value as String, viewModel.itemsRepository).createFlow()
            )
        }
    }
}
