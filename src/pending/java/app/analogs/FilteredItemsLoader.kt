package app.analogs

import app.search.SearchResultsLoader
import app.items.viewmodel.ItemsViewModel as SearchViewModel
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * extraArg holds the sort when pageType is 0 and the query otherwise. The value is then the filter
 * list or the sort.
 */
class FilteredItemsLoader(
    val repository: BaseItemsViewModel,
    val itemId: Long,
    val analogId: Long,
    val extraArg: Any?,
    val pageType: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        if (pageType == 0) {
            val filters = value as List<*>
            val viewModel = repository as ItemsViewModel
            val sortArg = extraArg as ItemsSort
            // collect, not transformLatest: each price emits a new listing. This collection runs
            // until a newer filter list cancels it through the caller's transformLatest.
            viewModel.pricesState.collect(AnalogsPagingCollector(flowCollector, viewModel, itemId, analogId, sortArg, filters))
        } else {
            val sort = value as ItemsSort
            val viewModel = repository as SearchViewModel
            val query = extraArg as String
            flowCollector.emitAll(
                viewModel.filtersState.transformLatest(SearchResultsLoader(null, viewModel, itemId, analogId, query, sort))
            )
        }
    }
}
