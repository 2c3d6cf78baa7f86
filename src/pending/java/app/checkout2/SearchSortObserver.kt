/*
 * Keeps the checkout fragment's filter buttons and sort label in step with its view model. observe
 * starts three collections in the given scope and returns right away, since launchIn does not
 * wait, and they end when that scope is cancelled. onSort maps the sort to a label string, and
 * onQuery writes the query text into the saved state.
 */
package app.checkout2

import app.checkout.SwitchFlow
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckSort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

class SearchSortObserver(
    private val fragment: CheckOrderFragment,
) {
    suspend fun observe(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val flow = viewModel.hasAllItemsFlow
        val dispatcher = FilterButtonStyleLambda(fragment, null, 0)
        val wrapped = SwitchFlow(flow, dispatcher, 3)
        wrapped.launchIn(scope)
        val flow2 = viewModel.isTodayFlow
        val dispatcher2 = FilterButtonStyleLambda(fragment, null, 1)
        val wrapped2 = SwitchFlow(flow2, dispatcher2, 3)
        wrapped2.launchIn(scope)
        val flow3 = viewModel.sortFlow
        val dispatcher3 = this::onSort
        val wrapped3 = SwitchFlow(flow3, dispatcher3, 3)
        wrapped3.launchIn(scope)
    }

    suspend fun onQuery(text: CharSequence) {
        val viewModel = fragment.viewModel
        // toString copies the CharSequence into a String stored under the "query" key.
        viewModel.savedStateHandle.set("query", text.toString())
    }

    suspend fun onSort(sort: OrderCheckSort) {
        val header = fragment.viewBinding.sortLabel
        when (sort) {
            OrderCheckSort.PRICE -> header.text = fragment.getString(R.string.label_sort_by_price)
            OrderCheckSort.DISTANCE -> header.text = fragment.getString(R.string.label_nearest)
        }
    }
}
