/*
 * Forms the stage after SortedItemsCollector. It takes one value, picks the next state flow by
 * case and uses transformLatest to start a fresh ItemsFlowLambda for each value of that flow,
 * built from the stored fields plus the incoming value.
 */
package app.ui.search

import app.ui.cart.ItemsViewModel as SortableItemsViewModel
import app.offers.OffersSpecialsViewModel
import app.items.paging.OrderedItemsViewModel
import app.items2.StartViewModel
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class SortedItemsMapper(val viewModel: Any, val params: Any?, val id: Long, val text: String?, val sort: ItemsSort?, case: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit
{
    val case: Int = case
    // Cases 0 and 3 expect a List and follow pricesState. Cases 1 and 2 expect an ItemsSort, which
    // replaces sort, and follow filtersState. Any other case also expects a List and follows
    // pricesState.
    override suspend operator fun invoke(receiver: FlowCollector<Any?>, it: Any?) {
        // A mismatched value or view model makes the cast throw. Only the default branch accepts
        // null, which it turns into an empty list, and it calls ItemsFlowLambda without text or
        // case.
        when(case) {
            // Cases 0 and 3 keep the stored sort and leave params out.
            3 -> receiver.emitAll(((viewModel as StartViewModel).pricesState.transformLatest(ItemsFlowLambda(viewModel, id, text, sort, (it as List<*>), case))))
            0 -> receiver.emitAll(((viewModel as ItemsViewModel).pricesState.transformLatest(ItemsFlowLambda(viewModel, id, text, sort, (it as List<*>), case))))
            1 -> {
                // Here the incoming ItemsSort takes the place of the stored sort, and params is
                // passed through.
                receiver.emitAll((((viewModel as SortableItemsViewModel).filtersState.transformLatest(ItemsFlowLambda(viewModel, params, id, text, (it as ItemsSort), case)))))
            }
            2 -> receiver.emitAll((((viewModel as OffersSpecialsViewModel).filtersState.transformLatest(ItemsFlowLambda(viewModel, params, id, text, (it as ItemsSort), case)))))
            else -> receiver.emitAll(((viewModel as OrderedItemsViewModel).pricesState.transformLatest(ItemsFlowLambda(viewModel, params, id, sort, (it as List<*>?).orEmpty()))))
        }
    }
}
