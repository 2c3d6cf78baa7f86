/*
 * Handles results of activities launched from ItemsFragment, with kind choosing the branch: two
 * store-related results, speech input, or opening AuthorizedFragment. Every branch acts only when
 * resultCode is -1, which is Activity.RESULT_OK; cancelled or other results return with nothing
 * changed. The store branches read storeState from the section view model and keep the filter
 * checkbox in step with it. The speech and default branches navigate to a new fragment.
 */
package app.items.viewmodel

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.sdk2.SdkAdapter
import app.ui.search.SearchResultFragment
import app.items2.ItemsFragment as AuthorizedFragment
import com.cyroren.pz.ui.stores.StoreChooseActivity

class ActivityResultHandler(private val fragment: ItemsFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        var intent: Intent?
        when (kind) {
            0 -> {
                if (result.resultCode == -1) {
                    intent = result.data
                    if (intent != null) {
                        // When the returned data carries need_select_store, StoreChooseActivity is
                        // opened in mode 3 through filterLauncher, so the chosen store arrives
                        // through that launcher's callback.
                        if (intent.getBooleanExtra("need_select_store", false)) {
                            val intent2 = Intent(
                                fragment.getActivity(),
                                StoreChooseActivity::class.java
                            )
                            intent2.putExtra("mode", 3)
                            fragment.filterLauncher.launch(intent2)
                            return
                        } else if ((fragment.sectionViewModel().storeState.value as List<*>).isEmpty()) {
                            fragment.getBinding().checkBox.setChecked(false)
                            return
                        } else {
                            return
                        }
                    }
                    return
                }
                return
            }

            1 -> {
                if (result.resultCode == -1) {
                    // hasStores and the checkbox both get the same emptiness test. For example,
                    // two stores set hasStores to true and check the box; an empty list sets false
                    // and unchecks it.
                    val z1 = fragment.sectionViewModel()
                    val z2 =
                        (fragment.sectionViewModel().storeState.value as List<*>).isNotEmpty()
                    val o1 =
                        z1.hasStores
                    o1.value = z2
                    fragment.getBinding().checkBox
                        .setChecked(
                            ((fragment.sectionViewModel()
                                .storeState.value as List<*>).isNotEmpty())
                        )
                    return
                }
                return
            }

            2 -> {
                if (result.resultCode == -1) {
                    intent = result.data
                    if (intent != null) {
                        // The RESULTS extra is the recognizer's list of candidate transcriptions;
                        // a missing or empty list ends without navigation.
                        val stringArrayListExtra =
                            intent.getStringArrayListExtra("android.speech.extra.RESULTS")
                        if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                            // The first recognition result is used as the search query
                            val str = stringArrayListExtra.get(0) as String
                            fragment.navigate(SearchResultFragment.newSearchFragment(str))
                            return
                        }
                        return
                    }
                    return
                }
                return
            }

            else -> {
                // Any other kind opens a fresh AuthorizedFragment, again only on RESULT_OK.
                if (result.resultCode == -1) {
                    fragment.navigate(AuthorizedFragment())
                    return
                }
                return
            }
        }
    }
}
