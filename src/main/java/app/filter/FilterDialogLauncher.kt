/*
 * Runs one of four actions for the seasonal detail screen, picked by the index given at
 * construction: reload specials for the screen's code argument, clear the active filters and price
 * range, open the sort dialog, or open the filter dialog. The sort and filter cases read their
 * choices from the Meta held in the view model's retryState, and when that value is null no sort
 * dialog is shown.
 */
package app.filter

import app.cart2.ScreenFactory
import app.ui2.AppHelper
import com.cyroren.pz.api.base.Meta

class FilterDialogLauncher(private val fragment: SeasonalDetailFragment, private val index: Int) {
    suspend fun invoke() {
        when (index) {
            0 -> {
                // Nothing is emitted when the fragment has no arguments or no arg_code string.
                fragment.arguments?.getString("arg_code")?.let {
                    fragment.sectionViewModel().specialsTrigger.tryEmit(it)
                }
            }

            1 -> {
                fragment.sectionViewModel().setFilters(emptyList())
                fragment.sectionViewModel().setPrices(null)
            }

            2 -> {
                (fragment.sectionViewModel().retryState.value as Meta?)?.sorts
                    ?.apply {
                        val sort = fragment.sectionViewModel().sortState.value
                        // Only the entry matching the selected sort's key is checked in the meta
                        // list itself before that list is handed to the dialog.
                        for (it in this) {
                            it.isChecked = it.key == sort.key
                        }

                    }
                    ?.let {
                        AppHelper.newSortFragment(it)
                            .show(
                                fragment.parentFragmentManager, "request_key_sort")
                    }
            }

            else -> {
                // only facets that actually have values are offered in the dialog
                val facets = (fragment
                    .sectionViewModel()
                    .retryState.value as Meta?)
                    ?.filterFacets
                    ?.filter { !it.data.isNullOrEmpty() }
                    ?: emptyList()

                // Any index other than 0, 1 and 2 lands here, and the filter dialog opens even
                // when Meta is null, with a null price range and an empty facet list.
                facets.apply {
                    (fragment.sectionViewModel().retryState.value as Meta?)?.prices.also {
                        ScreenFactory.newFilterFragment(it, ArrayList(facets))
                            .show(fragment.parentFragmentManager, "FilterDialog")
                    }
                }
            }

        }

    }
}
