package app.confirmemail

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.items.paging.OrderedItemsFragment
import app.section.StateSection
import app.ui.cart.ItemListAdapter
import app.ui.UiUtils
import kotlin.coroutines.Continuation

/**
 * The ordered-items list's load states (OrderedItemsFragment, kind 1), shown as the catalog list
 * shows its own: loading and errors on the footer state section, and the empty layout once paging
 * has ended with no items.
 */
class ConfirmEmailSuspendAction(
    private val fragment: OrderedItemsFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    // The adapter's differ hands its load states on untyped.
    override suspend fun invoke(value: Any?) {
        val loadStates = value as CombinedLoadStates
        val footer = fragment.footerAdapter as StateSection
        when (val refresh = loadStates.refresh) {
            is LoadState.Loading -> footer.showLoading()
            is LoadState.NotLoading -> {
                footer.hide()
                // Empty only when pagination has ended and the list holds no items; a list that may
                // still load more pages keeps showing.
                fragment.setEmptyState(
                    loadStates.append.endOfPaginationReached && (fragment.itemsAdapter as ItemListAdapter).itemCount == 0
                )
            }
            is LoadState.Error ->
                footer.showError(UiUtils.getErrorDescription(refresh.error, fragment.requireContext()))
        }
    }
}
