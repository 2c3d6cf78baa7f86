/*
 * For each incoming value, builds a SortedItemsMapper with a matching case and runs it through
 * transformLatest on one of the view model's state flows. Cases 1 and 2 read the value as a String
 * text and follow sortState. Case 0 and the rest read it as an ItemsSort and follow filtersState.
 */
package app.ui.search

import app.ui.cart.ItemsViewModel as SortableItemsViewModel
import app.offers.OffersSpecialsViewModel
import app.items2.StartViewModel
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

// Switches to the view model's next flow whenever a new value arrives; [case] selects the view model.
class SortedItemsCollector(val viewModel: Any, val params: Any?, val text: String?, val id: Long, val case: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend operator fun invoke(receiver: FlowCollector<Any?>, it: Any?) {
        when(case) {
            2 -> receiver.emitAll(((viewModel as OffersSpecialsViewModel).sortState.transformLatest(SortedItemsMapper(viewModel, params, id, (it as String), null, 2))))
            1 -> receiver.emitAll((((viewModel as SortableItemsViewModel).sortState.transformLatest(SortedItemsMapper(viewModel, params, id, (it as String), null, 1)))))
            // Case 0 and the default differ only in the view model type and the mapper case, 0
            // versus 3.
            0 -> receiver.emitAll((((viewModel as ItemsViewModel).filtersState.transformLatest(SortedItemsMapper(viewModel, null, id, text, (it as ItemsSort), 0)))))
            else -> receiver.emitAll(((viewModel as StartViewModel).filtersState.transformLatest(SortedItemsMapper(viewModel, null, id, text, (it as ItemsSort), 3))))
        }
    }
}
