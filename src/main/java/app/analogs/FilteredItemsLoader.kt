/*
 * The middle step of the loading chain: for each filter list, it collects the view model's prices
 * and hands them to AnalogsPagingCollector together with the given sort.
 */
package app.analogs

import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector

class FilteredItemsLoader(
    val repository: BaseItemsViewModel,
    val itemId: Long,
    val analogId: Long,
    val extraArg: Any?,
    val pageType: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        if (pageType == 0) {
            val filters = (value as List<*>?).orEmpty()
            val viewModel = repository as ItemsViewModel
            val sortArg = extraArg as ItemsSort
            // collect suspends until a newer filter list cancels it, so a price change builds a
            // pager only for the latest filters and sort.
            viewModel.pricesState.collect(AnalogsPagingCollector(flowCollector, viewModel, itemId, analogId, sortArg, filters))
        } else {
            throw IllegalArgumentException("no loader of page type $pageType")
        }
    }
}
