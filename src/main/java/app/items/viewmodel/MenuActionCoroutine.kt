/*
 * Runs one fragment menu action chosen by kind: speech search, scan, the AuthorizedFragment screen
 * or AuthActivity, the StoresFavHelp screen, the sort dialog, the filter dialog, or retrying the
 * items list. Activities are started through the fragment's launchers, so their results are
 * handled by those launchers' callbacks. Sort and filter read metaState from the section view
 * model, and that value may be null.
 */
package app.items.viewmodel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import app.cart2.ScreenFactory
import app.sdk2.SdkAdapter
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity
import app.ui2.AppHelper
import app.sort.SortDialogFragment
import app.items2.ItemsFragment as AuthorizedFragment
import com.cyroren.pz.R
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsSort

suspend fun MenuActionCoroutine(kind: Int, fragment: ItemsFragment) {
    when (kind) {
        0 -> {
            // The recognizer is asked for free-form Russian speech. If no app handles
            // RECOGNIZE_SPEECH, launch throws ActivityNotFoundException and the catch shows a
            // toast instead.
            try {
                val launcher = fragment.detailLauncher
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent.putExtra("android.speech.extra.LANGUAGE", "ru-RU")
                launcher.launch(intent)
                return
            } catch (e3: ActivityNotFoundException) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(
                    fragment.getActivity(),
                    R.string.error_cant_run_speech_service,
                    0
                ).show()
                return
            }
        }

        1 -> {
            fragment.navigate(SdkAdapter.newScanFragment(false))
            return
        }

        2 -> {
            // With an account, the screen opens directly. Otherwise AuthActivity is launched
            // through pricesLauncher, and what happens after authentication depends on that
            // launcher's callback.
            if ((fragment.sectionViewModel().accountRepository.hasAccount())) {
                fragment.navigate(AuthorizedFragment())
                return
            } else {
                fragment.pricesLauncher.launch(
                    Intent(
                        fragment.getContext(),
                        AuthActivity::class.java
                    )
                )
                return
            }
        }

        3 -> {
            fragment.sortLauncher.launch(
                Intent(
                    fragment.getActivity(),
                    StoresFavHelpActivity::class.java
                )
            )
            return
        }

        4 -> {
            // Null meta or null sorts show nothing. sortState.value must be an ItemsSort, or the
            // cast throws.
            var companion = fragment.sectionViewModel().metaState.value as Meta?
            if (companion != null) {
                val sorts = companion.sorts
                if (sorts != null) {
                    val value = fragment.sectionViewModel().sortState.value
                    val itemsSort = value as ItemsSort
                    // Mark the currently selected sort before showing the dialog
                    for (next in sorts) {
                        // This sets isChecked on every entry, marking entries in place on the
                        // objects held by metaState.
                        next.isChecked = next.key == itemsSort.key
                    }
                    // For example, sorts with keys a, b and c and a current key of b leave only b
                    // checked. The tag request_key_sort identifies the dialog in
                    // parentFragmentManager.
                    val sortDialog = SortDialogFragment.newInstance(sorts)
                    sortDialog.show(fragment.parentFragmentManager, "request_key_sort")
                    return
                }
                return
            }
            return
        }

        5 -> {
            val meta = fragment.sectionViewModel().metaState.value as Meta?
            val filterFacets = meta?.filterFacets
            val filterFacets2 = filterFacets ?: emptyList()
            val arrayList = ArrayList<Any?>()
            // Only facets that have filter values are offered
            for (element in filterFacets2) {
                // Facets whose data is null or empty are dropped; three facets where one has empty
                // data pass two to the dialog. A null meta gives an empty list, and the dialog
                // still opens.
                val filterFacet = element as FilterFacet
                val problem = filterFacet.data
                if (problem != null) {
                    if (!problem.isEmpty()) {
                        arrayList.add(element)
                    }
                }
            }
            // Prices come from metaState as well and are null when meta is absent;
            // newFilterFragment receives them as they are.
            val meta2 = fragment.sectionViewModel()
                .metaState.value as Meta?
            val itemsPrices = meta2?.prices
            val newFilterFragment = ScreenFactory.newFilterFragment(itemsPrices, arrayList)
            newFilterFragment.show(fragment.parentFragmentManager, "FilterDialog")
            return
        }

        else -> {
            // Every other kind asks the items presenter to retry loading.
            fragment.getItemsPresenter().retry()
            return
        }
    }
}
