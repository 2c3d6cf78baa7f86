/*
 * Handles activity results for ItemDetailsFragment. For the add-card result, a returned card calls
 * onItemLoaded. Otherwise it registers a fragment-result listener under a fresh key and launches
 * an account sync that shows a progress overlay for that key. For the video result, it stores the
 * returned playback time for the remembered position and notifies that row.
 */
package app.itemdetails

import android.accounts.AccountManager
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.launchAccountSync
import app.coroutines.actions.RequestKey
import com.cyroren.pz.valueobject.CurrentLongTime

// Index 0 handles the add-card result, any other index the video time result
class ItemDetailResultCallback(
    private val fragment: ItemDetailsFragment,
    private val index: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                // Results other than RESULT_OK are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data?.getBooleanExtra("has_card", false) == true) {
                        ItemDetailsFragment.onItemLoaded(fragment)
                    } else {
                        // Appending the current millisecond time gives each call its own key.
                        val requestKey = "card_result_" + System.currentTimeMillis()
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        // The listener is tied to the activity's lifecycle, not the fragment
                        // view's.
                        fragment.requireActivity().supportFragmentManager
                            .setFragmentResultListener(
                                requestKey,
                                fragment.requireActivity(),
                                RequestKey(fragment, requestKey, fragment, 25)
                            )
                        AccountManager
                            .get(fragment.requireActivity())
                            .launchAccountSync(viewLifecycleOwner) {
                                fragment.showProgressWithOverlay(false, requestKey)
                            }
                    }
                }
            }

            else -> {
                // Nothing happens when no position was saved or the intent lacks result_time; this
                // branch does not check the result code.
                fragment.stateImages?.let { position ->
                    val time = result.data?.getParcelableExtra<CurrentLongTime>("result_time")
                        ?: return@let
                    fragment.getBinding.put(
                        position,
                        time
                    )
                    // Notifies the row at the saved position so it is rebound with the stored
                    // time.
                    fragment.detailViewModel.notifyItemChanged(fragment.stateImages!!)
                }
            }
        }
    }
}
