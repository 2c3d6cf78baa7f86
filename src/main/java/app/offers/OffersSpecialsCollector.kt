/*
 * Handles one event from OffersSpecialsFragment, and caseIndex picks how. Index 0 treats the value
 * as a clicked Item and navigates to its screen. Any other index treats it as paging
 * CombinedLoadStates and moves the fragment's state section between loading, empty, hidden and
 * error. The fragment builds a new collector for each emitted value, so the stored value lasts for
 * one call only.
 */
package app.offers

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.cart2.ScreenFactory
import app.ui.UiUtils
import com.cyroren.pz.analytics.sendNavigationEvent
import com.cyroren.pz.valueobject.AnList
import com.cyroren.pz.valueobject.Item

/**
 * Handles item clicks (case 0) and paging load states (case 1) of [OffersSpecialsFragment].
 */
class OffersSpecialsCollector(
    private val fragment: OffersSpecialsFragment,
    private var value: Any?,
    private val caseIndex: Int
) {
    suspend operator fun invoke(value: Any?) {
        this.value = value
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException unless the value is an Item; the fragment
                // feeds case 0 from itemsHolder.itemClicks.
                val item = this.value as Item
                fragment.sendNavigationEvent()
                val id = item.id
                val name = item.name
                // The list holds the tab id as text and the title. A missing title becomes an
                // empty string.
                val list = AnList(
                    fragment.arguments?.getLong("arg_tab_id").toString(),
                    fragment.arguments?.getString("arg_title") ?: ""
                )
                fragment.navigate(
                    ScreenFactory.newInstance(id, name, list, "OfferSpecialsItems")
                )
            }

            else -> {
                val loadStates = this.value as CombinedLoadStates
                when (loadStates.refresh) {
                    is LoadState.Loading -> {
                        fragment.stateController.showLoading()
                    }

                    is LoadState.NotLoading -> {
                        // Empty shows only when no more pages follow and the adapter holds zero
                        // items. A finished load that has items, or one with pages still pending,
                        // just hides the state section.
                        if (loadStates.append.endOfPaginationReached && fragment.itemsHolder.differ.itemCount == 0) {
                            fragment.stateController.showEmpty()
                        } else {
                            fragment.stateController.hide()
                        }
                    }

                    is LoadState.Error -> {
                        val stateController = fragment.stateController
                        val error = (loadStates.refresh as LoadState.Error).error
                        val context = fragment.requireContext()
                        stateController.showError(UiUtils.getErrorDescription(error, context))
                    }
                }
            }
        }
    }
}
