/*
 * Runs one of five fragment actions, picked by the index fixed at construction: voice search
 * through the activity launcher, switching to the catalog tab, the sort dialog, the filter dialog,
 * or a paging retry. Each instance is a suspend function of Unit, so the fragment can keep several
 * that differ only in index. The two dialogs read the current Meta from the view model's
 * filteredItems.
 */
package app.items.paging

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import kotlin.coroutines.Continuation
import app.sort.SortDialogFragment
import app.cart2.ScreenFactory
import app.ui.cart.ItemListAdapter
import com.cyroren.pz.api.base.Meta
import app.ui.filter.FilterDialogFragment
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.FilterFacet

class CatalogActionCoroutine(
    private val fragment: OrderedItemsFragment,
    private val index: Int
) : suspend (Unit) -> Unit {

    /** The suspend-lambda shape OrderedItemsFragment builds, (fragment, continuation, index); the continuation slot is unused. */
    constructor(fragment: OrderedItemsFragment, completion: Continuation<*>?, index: Int) : this(fragment, index)

    override suspend fun invoke(event: Unit) {
        // Any index other than 0 to 3, negative ones included, falls to the retry branch.
        when (index) {
            0 -> {
                try {
                    val launcher = fragment.activityLauncher
                    val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                    intent.putExtra("android.speech.extra.LANGUAGE", "ru-RU")
                    // launch throws ActivityNotFoundException when no speech recognizer is
                    // installed; the catch turns that into a short toast instead of a crash.
                    launcher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(fragment.activity, R.string.error_cant_run_speech_service, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                fragment.selectTab(R.id.nav_catalog)
            }
            2 -> {
                // If no Meta has loaded yet, the value is null and no sort dialog opens.
                val meta = fragment.viewModel.filteredItems.value as Meta?
                if (meta != null) {
                    val sorts = meta.sorts
                    // A Meta without sorts opens no dialog either.
                    if (sorts != null) {
                        val current = fragment.viewModel.sortState.value
                        for (sort in sorts) {
                            // Checks only the entry whose key matches the current sort, changing
                            // the objects held in meta itself.
                            sort.isChecked = sort.key == current.key
                        }
                        SortDialogFragment.newInstance(sorts).show(fragment.parentFragmentManager, "request_key_sort")
                    }
                }
            }
            3 -> {
                // If there is no Meta, the facet list is empty, but the filter dialog still opens,
                // with a null price.
                val facets = (fragment.viewModel.filteredItems.value as Meta?)?.filterFacets ?: emptyList()
                val list = ArrayList<FilterFacet>()
                for (facet in facets) {
                    val data = facet.data
                    // Facets whose data is null or empty are dropped: for A with two values, B
                    // empty and C null, only A is passed on.
                    if (data != null && !data.isEmpty()) {
                        list.add(facet)
                    }
                }
                val price = (fragment.viewModel.filteredItems.value as Meta?)?.prices
                ScreenFactory.newFilterFragment(price, list).show(fragment.parentFragmentManager, "FilterDialog")
            }
            else -> {
                (fragment.itemsAdapter as ItemListAdapter).retry()
            }
        }
    }
}
