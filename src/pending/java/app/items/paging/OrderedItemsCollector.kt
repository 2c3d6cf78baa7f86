/*
 * Provides transform blocks that turn one search request into item flows restarted by the latest
 * sort and filter choices. A mode-0 instance follows sortState and, for each sort, starts a mode-1
 * instance. That instance follows filtersState and passes each filter value with the sort to
 * SortedItemsMapper.
 */
package app.items.paging

import app.data2.ItemsRepository
import app.ui.search.SortedItemsMapper

import com.cyroren.pz.valueobject.ItemsSort

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

// Mode 0 restarts on every sort change; any other mode restarts on every filter change for the given sort
internal class OrderedItemsCollector(
    private val viewModel: OrderedItemsViewModel,
    private val itemsRepository: ItemsRepository,
    private val requestValue: Long,
    private val mode: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Mode 0 ignores value; any other mode requires value to be an ItemsSort, or the cast throws.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                // emitAll suspends until the inner flow ends; the outer transformLatest cancels it
                // when a new search value arrives.
                collector.emitAll(
                    viewModel.sortState.transformLatest(
                        OrderedItemsCollector(viewModel, itemsRepository, requestValue, 1)
                    )
                )
            }
            else -> {
                collector.emitAll(
                    viewModel.filtersState.transformLatest(
                        SortedItemsMapper(
                            null, viewModel, itemsRepository,
                            requestValue, value as ItemsSort
                        )
                    )
                )
            }
        }
    }
}
