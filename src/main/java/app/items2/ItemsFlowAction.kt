package app.items2

import android.content.Intent
import app.cart2.ScreenFactory
import app.sort.SortDialogFragment
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity
import kotlin.coroutines.Continuation

/**
 * The favourite items screen's taps, by [kind]: 0 the help button opens the favourite stores help
 * (its result comes back to ItemsResultCallback 0), 1 the sort button opens the sort dialog over
 * the sorts of the list's meta (the current sort checked; the choice comes back under
 * "request_key_sort"), 2 the filter button opens the filter dialog over the meta's facets that
 * have values and its prices ("request_key_filter"), 3 the state section's retry button reloads
 * the failed page. Without a meta, sort and filter open nothing.
 */
class ItemsFlowAction(
    private val fragment: ItemsFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val viewModel = fragment.sectionViewModel
        when (kind) {
            0 -> fragment.sortResultLauncher.launch(Intent(fragment.requireActivity(), StoresFavHelpActivity::class.java))
            1 -> {
                val sorts = (viewModel.storesState.value as Meta?)?.sorts ?: return
                val current = viewModel.sortState.value
                sorts.forEach { it.isChecked = it.key == current.key }
                SortDialogFragment.newInstance(sorts).show(fragment.parentFragmentManager, "request_key_sort")
            }
            2 -> {
                val meta = viewModel.storesState.value as Meta? ?: return
                val facets = ArrayList(meta.filterFacets.orEmpty().filter { !it.data.isNullOrEmpty() })
                ScreenFactory.newFilterFragment(meta.prices, facets).show(fragment.parentFragmentManager, "FilterDialog")
            }
            else -> fragment.selectionController.retry()
        }
    }
}
