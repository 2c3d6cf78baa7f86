/*
 * Handles activity results for CartFragment, with the branch chosen by the type fixed when the
 * callback is built. Every branch ignores results other than RESULT_OK. Type 0 starts checkout.
 * Type 1 reads boolean extras to go to the orders tab, the feedback screen or the new-order
 * screen. Any other type handles a card result: if a card is present it goes on to onCardPresent.
 * If not, it registers a fragment result listener under "card_result" and then starts an account
 * sync that carries the same key.
 */
package app.camera

import android.accounts.AccountManager
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.account.launchAccountSync
import app.binding.FragmentFactory
import app.checkout.HistoryFilter
import app.checkout.MultiActionSuspendLambda
import app.comments.FeedbackFragment
import app.coroutines.actions.RequestKey
import app.ui.UiUtils
import com.cyroren.pz.R
import kotlinx.coroutines.flow.launchIn

class FragmentResultHandler(val fragment : CartFragment, val type: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        result as ActivityResult
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.startCheckout()
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The extras are tested in order and the first one set wins. With null data
                    // every test is false, so nothing happens.
                    if (result.data?.getBooleanExtra("to_orders", false) == true) {
                        fragment.selectTab(R.id.nav_orders)
                    } else if (result.data?.getBooleanExtra("to_feedback", false) == true) {
                        fragment.openInTab(R.id.nav_menu, FeedbackFragment())
                    } else if (result.data?.getBooleanExtra("to_success", false) == true) {
                        // A missing id array becomes an empty list, so the new-order screen still
                        // opens.
                        val ids = result.data?.getLongArrayExtra("args_ids")?.toList() ?: emptyList()
                        fragment.navigate(FragmentFactory.newOrderFragment(ids))
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data?.getBooleanExtra("has_card", false) == true) {
                        onCardPresent()
                    } else {
                        // Every launch uses the same key, so this listener replaces one registered
                        // by an earlier launch.
                        val requestKey = "card_result"
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        // The listener is registered on the activity's fragment manager, with the
                        // activity as its lifecycle owner, before the sync below is started.
                        fragment.requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, fragment.requireActivity(), RequestKey(fragment, requestKey, fragment, 13))

                        // The sync is bound to the fragment's view lifecycle owner, read once
                        // above, and its lambda is given the same requestKey as the listener.
                        AccountManager.get(fragment.requireActivity()).launchAccountSync(viewLifecycleOwner, MultiActionSuspendLambda(2, null, fragment, requestKey) as suspend (String?) -> Unit)
                    }
                }
            }
        }
    }

    /** A card is present (this screen's card result, or a card added elsewhere): the cart alert or the pickup checkout. */
    fun onCardPresent() {
        // consumeCartAlertFlag is called first, so it runs even when checkoutType is 2. Only when
        // it returns true and the type is not 2 is the alert dialog shown.
        if (fragment.sectionViewModel().consumeCartAlertFlag() && fragment.checkoutType != 2) {
            // The dialog's flow is wrapped in HistoryFilter with CartFlowAction and collected in
            // the view lifecycle scope, so collection stops when the view is destroyed.
            HistoryFilter(
                UiUtils.showMessageDialog(fragment.requireContext(), fragment.getString(R.string.label_cart_alert)),
                CartFlowAction(fragment, null, 1),
                3
            ).launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        } else {
            fragment.startPickupCheckout()
        }
    }
}
