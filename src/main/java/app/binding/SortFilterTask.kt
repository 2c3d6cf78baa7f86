package app.binding

import app.sort.SortDialogFragment
import app.cart2.ScreenFactory
import com.cyroren.pz.valueobject.FilterFacet

/** Reacts to the reset (0), sort (1) and filter (2) clicks of [SpecialDetailsFragment]. */
internal class SortFilterTask(private val caseIndex: Int, private val fragment: SpecialDetailsFragment) {
    /**
     * Any index other than 0 or 1 opens the filter dialog, so an unknown value falls through to
     * filtering.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // Reset clears the selected facets and the price range together.
                this.fragment.sectionViewModel().setFilters(emptyList())
                this.fragment.sectionViewModel().setPrices(null)
            }
            1 -> {
                // The sort dialog is not shown until meta and its sorts are loaded.
                val metaRes = this.fragment.sectionViewModel().meta.value ?: return
                val sorts = metaRes.sorts ?: return
                val currentSort = this.fragment.sectionViewModel().sortState.value
                for (sort in sorts) {
                    // Checks only the entry whose key equals the current sort so the dialog opens with
                    // it checked; the flag is set on the meta list objects themselves.
                    sort.isChecked = sort.key == currentSort.key
                }
                SortDialogFragment.newInstance(sorts).show(this.fragment.parentFragmentManager, "request_key_sort")
            }
            else -> {
                val metaRes2 = this.fragment.sectionViewModel().meta.value
                // Unlike sorting, a missing meta still opens the filter dialog, with no facets.
                val filterFacets = metaRes2?.filterFacets ?: emptyList<FilterFacet>()
                val preparedFilters = ArrayList<FilterFacet>()
                for (facet in filterFacets) {
                    // Facets with null or empty data are left out of the dialog.
                    if (!facet.data.isNullOrEmpty()) {
                        preparedFilters.add(facet)
                    }
                }
                val metaRes3 = this.fragment.sectionViewModel().meta.value
                val prices = metaRes3?.prices
                ScreenFactory.newFilterFragment(prices, preparedFilters).show(this.fragment.parentFragmentManager, "FilterDialog")
            }
        }
    }
}
