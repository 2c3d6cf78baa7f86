/*
 * Starts the loading chain for one upstream value. With page type 0 the value is a sort, and the
 * latest filters and then the prices are loaded for it through FilteredItemsLoader. With any other
 * page type the value is treated as a query over sortState.
 */
package app.analogs

import app.items.viewmodel.ItemsViewModel as SearchViewModel
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class SortedItemsLoader(
    val repository: BaseItemsViewModel,
    val itemId: Long,
    val analogId: Long,
    val pageType: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        when (pageType) {
            0 -> {
                // Each new sort restarts loading for the latest filters
                val sort = value as ItemsSort
                val viewModel = repository as ItemsViewModel
                // emitAll suspends until the filter stream ends or this call is cancelled.
                // transformLatest drops the loader for an older filter list as soon as a newer one
                // arrives.
                flowCollector.emitAll(
                    viewModel.filtersState.transformLatest(FilteredItemsLoader(viewModel, itemId, analogId, sort, 0))
                )
            }
            else -> {
                // Each new query restarts loading for the latest sort
                val query = value as String
                val viewModel = repository as SearchViewModel
                flowCollector.emitAll(
                    viewModel.sortState.transformLatest(FilteredItemsLoader(viewModel, itemId, analogId, query, 1))
                )
            }
        }
    }
}
