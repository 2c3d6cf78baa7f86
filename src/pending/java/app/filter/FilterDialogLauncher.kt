package app.filter

import app.cart2.ScreenFactory
import app.ui2.AppHelper

/**
 * Index 0 re-emits arg_code, 1 clears filters and price, 2 opens the sort dialog, and any other
 * index opens the filter dialog.
 */
class FilterDialogLauncher(private val fragment: SeasonalDetailFragment, private val index: Int) {
    suspend fun invoke() {
        when (index) {
            0 -> {
                fragment.arguments?.getString("arg_code")?.let {
                    fragment.sectionViewModel().argCodeFlow.tryEmit(it)
                }
            }

            1 -> {
                fragment.sectionViewModel().setFilters(emptyList())
                fragment.sectionViewModel().setPrice(null)
            }

            2 -> {
                // No sort dialog is shown while meta holds no sorts.
                fragment.sectionViewModel().meta.state.value?.sorts
                    ?.apply {
                        val sort = fragment.sectionViewModel().selectedSort.value
                        // The entry matching the selected sort's key is marked checked in the meta
                        // list itself before that list is handed to the dialog.
                        for (it in this) {
                            if (it.key == sort.key) {
                                it.checked = true
                            }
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
                val facets = fragment
                    .sectionViewModel()
                    .meta
                    .state.value?.filterFacets
                    ?.filter { !it.data.isNullOrEmpty() }
                    ?: emptyList()

                facets.apply {
                    // The filter dialog opens even when prices are null or no facet has data.
                    fragment.sectionViewModel().meta.state.value?.prices.also {
                        ScreenFactory.newFilterFragment(it, facets)
                            .show(fragment.parentFragmentManager, "FilterDialog")
                    }
                }
            }

        }

    }
}
