/*
 * Supplies values to a search-result fragment on demand, chosen by a selector fixed at
 * construction. The values include its view-model provider and factory, the query argument and an
 * empty-state section. The rest are flows that merge paging-adapter state with items-state-holder
 * state.
 */
package app.ui.search

import app.section.EmptyStateBuilder
import app.section.StateSection
import com.cyroren.pz.R
import kotlinx.coroutines.flow.merge

class SearchScreenSupplier(
    private val selector: Int,
    private val fragment: SearchResultFragment
) : () -> Any? {

    override fun invoke(): Any? = when (selector) {
        0 -> fragment.viewModelProvider
        1 -> fragment.abstractFactory.getFactory(
            fragment,
            fragment.arguments
        )
        // A missing arguments bundle or missing key yields an empty query.
        2 -> fragment.arguments?.getString("args_search_query") ?: ""
        // Empty state filling its parent, with title, message and a retry button label from
        // resources.
        3 -> StateSection(
            stateBuilder =
                EmptyStateBuilder().apply {
                    this.title = fragment.getString(R.string.label_search_items)
                    this.message = fragment.getString(R.string.label_empty_search)
                    this.buttonText = fragment.getString(R.string.button_retry)
                    this.fillParent = true
                }
        )
        // merge forwards each emission from either source as it arrives, without pairing them, so
        // a collector sees whichever source updated last.
        4 -> merge(
            fragment.getPagingAdapterHolder().pagingState,
            fragment.itemsStateHolder.itemsState
        )
        5 -> merge(
            fragment.getPagingAdapterHolder().loadState,
            fragment.getPagingAdapterHolder().refreshState,
            fragment.itemsStateHolder.stateFlow
        )
        6 -> merge(
            fragment.getPagingAdapterHolder().countState,
            fragment.itemsStateHolder.countFlow
        )
        7 -> merge(
            fragment.getPagingAdapterHolder().emptyState,
            fragment.itemsStateHolder.emptyFlow
        )
        8 -> merge(
            fragment.getPagingAdapterHolder().errorState,
            fragment.itemsStateHolder.errorFlow
        )
        9 -> fragment.getPagingAdapterHolder().footerState
        else -> fragment.getPagingAdapterHolder().bannerState
    }
}
