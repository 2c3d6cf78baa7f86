package app.analogs

import app.cart2.ScreenFactory
import app.sort.SortDialogFragment
import com.cyroren.pz.api.base.Meta
import kotlin.coroutines.Continuation

/**
 * The analogues screen's taps, by [kind]: 0 the state section's retry button reloads the failed
 * page, 1 the sort button opens the sort dialog over the sorts of the list's meta (the current sort
 * checked; its choice comes back under "request_key_sort"), 2 the filter button opens the filter
 * dialog over the meta's facets that have values and its prices ("request_key_filter"). Without a
 * meta, sort and filter open nothing.
 */
class AnalogsFlowActions(
    private val fragment: AnalogsFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val viewModel = fragment.sectionViewModel()
        when (kind) {
            0 -> fragment.getActions().retry()
            1 -> {
                val sorts = (viewModel.pagedItemsSearch.value as Meta?)?.sorts ?: return
                val current = viewModel.sortState.value
                sorts.forEach { it.isChecked = it.key == current.key }
                SortDialogFragment.newInstance(sorts).show(fragment.parentFragmentManager, "request_key_sort")
            }
            else -> {
                val meta = viewModel.pagedItemsSearch.value as Meta? ?: return
                val facets = ArrayList(meta.filterFacets.orEmpty().filter { !it.data.isNullOrEmpty() })
                ScreenFactory.newFilterFragment(meta.prices, facets).show(fragment.parentFragmentManager, "FilterDialog")
            }
        }
    }
}
