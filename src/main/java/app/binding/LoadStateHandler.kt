/*
 * Turns one event from SpecialDetailsFragment into changes on the fragment's state row and
 * sort/filter bar, or into a popup. The fragment builds a new instance for each emitted value and
 * calls run once. The index chooses how result is cast, so an index paired with the wrong value
 * type throws ClassCastException. Case 0 reads the refresh state, the adapter's item count and the
 * view model's filters.
 */
package app.binding

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.cyroren.pz.R
import app.ui.UiUtils
import com.cyroren.pz.valueobject.Erid

/** Handles the load states of the items list (0) and the clicks on the header (1). */
internal class LoadStateHandler(
    private val caseIndex: Int,
    private val result: Any?,
    private val fragment: SpecialDetailsFragment,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                val loadStates = this.result as CombinedLoadStates
                when (val refresh = loadStates.refresh) {
                    is LoadState.Loading -> this.fragment.getStateView().showLoading()
                    is LoadState.NotLoading -> {
                        // A result counts as empty only when append has reached its end and the
                        // adapter holds zero items; a finished refresh with 0 items whose append
                        // can still load falls through to the else branch.
                        if (loadStates.append.endOfPaginationReached && this.fragment.getItemsAdapter().differ.itemCount == 0) {
                            val itemsState = this.fragment.sectionViewModel().filtersState.value
                            // With filters set, the row's text and button switch to the by-filters
                            // strings, whose button runs the reset in SortFilterTask case 0.
                            if (itemsState != null && itemsState.isNotEmpty()) {
                                this.fragment.getStateView().hide()
                                val stateView = this.fragment.getStateView()
                                val emptyText = this.fragment.getString(R.string.text_empty_by_filters)
                                val buttonText = this.fragment.getString(R.string.button_reset_by_filters)
                                stateView.text = emptyText
                                stateView.buttonText = buttonText
                                stateView.showText()
                            } else {
                                this.fragment.getStateView().showText()
                            }
                            // Passes back the bar's current shown flag, so an empty result leaves
                            // the bar as it was instead of forcing it visible.
                            this.fragment.getStateHelper().setShown(this.fragment.getStateHelper().isShown(), false)
                        } else {
                            // Any other finished load forces the sort/filter bar visible; the
                            // text state shows only when it brought no items.
                            if (this.fragment.getItemsAdapter().differ.itemCount > 0) this.fragment.getStateView().hide() else this.fragment.getStateView().showText()
                            this.fragment.getStateHelper().setShown(true, false)
                        }
                    }
                    is LoadState.Error -> {
                        // The message comes from the refresh error's Throwable, described with the
                        // fragment's context.
                        this.fragment.getStateView().showMessage(UiUtils.getErrorDescription((loadStates.refresh as LoadState.Error).error, this.fragment.requireContext()))
                    }
                }
            }
            else -> {
                // The pair's second value must be an Erid; requireContext throws if the fragment
                // is detached.
                UiUtils.showEridPopup(this.fragment.requireContext(), this.fragment.viewLifecycleOwner, this.result as Pair<*, Erid>)
            }
        }
    }
}
