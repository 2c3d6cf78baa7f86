package app.details

import app.data2.ItemsRepository
import app.items.paging.OrderedItemsViewModel
import app.ui.search.SortedItemsMapper
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * The ordered-items list's load step (SearchTask kind 10): for each sort of [viewModel], the items
 * of its current filters in region [id], through SortedItemsMapper's ordered-items step (its
 * case for OrderedItemsViewModel, which then follows the account). A new sort cancels the load
 * still running.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class DetailsLoader(
    private val viewModel: OrderedItemsViewModel,
    private val repository: ItemsRepository?,
    private val id: Long,
    private val case: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val sort = value as ItemsSort?
        val mapper = SortedItemsMapper(viewModel, repository, id, null, sort, 4)
        collector.emitAll(viewModel.filtersState.transformLatest<Any?, Any?> { filters -> mapper(this, filters) })
    }
}
