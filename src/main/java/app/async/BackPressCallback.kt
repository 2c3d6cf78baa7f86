/*
 * Handles the system back press for three owners, chosen by type: 0 is an SdkContainerActivity, 1
 * is a PaymentFormActivity, and any other value is a CheckOrderInStoreFragment. The owner is cast
 * to the matching class, so a mismatched owner throws ClassCastException. The callback is created
 * enabled. In the fragment case it either collects dialog confirmations in the view lifecycle
 * scope, or disables itself and sends the back press on to the next handler.
 */
package app.async

import kotlinx.coroutines.flow.filter
import app.core.contracts.CallbackException
import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.ui.order_make.PaymentFormActivity
import io.jaldafen.android.presentation.container.SdkContainerActivity
import app.articledetail.ActionCoroutine
import app.checkout.SwitchFlow
import app.order.cart.CheckOrderInStoreFragment
import kotlinx.coroutines.flow.launchIn

// Back press handling for several screens; [type] selects which [owner] is handled.
class BackPressCallback(val owner: Any?, val type: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val activity = owner as SdkContainerActivity
                val viewModel = activity.C()
                val closeEvents = viewModel.closeEvents
                // The screen state is read once per press. Root and terminal states both send a
                // close event, and any other state throws CallbackException. The result of trySend
                // is ignored, so a send that cannot be delivered is dropped.
                when (viewModel.screenState.value) {
                    is RootScreen -> closeEvents.trySend(Unit)
                    is NestedScreen -> {
                        // Go back to the previous page, or to the start page when there is none
                        val previousPage = viewModel.previousPage
                        // An empty previous page is treated the same as a null one, so neither is
                        // ever passed to openPage.
                        if (previousPage != null && previousPage.length != 0) {
                            viewModel.openPage(previousPage, false)
                        } else {
                            // The fallback passes an empty page id with the second flag set to
                            // true, whereas a real previous page is opened with false.
                            viewModel.openPage("", true)
                        }
                    }
                    is TerminalScreen -> closeEvents.trySend(Unit)
                    else -> throw CallbackException()
                }
            }
            1 -> {
                val activity = owner as PaymentFormActivity
                val intent = Intent()
                intent.putExtra("extra_is_success", false)
                // orderId is never null: a missing extra reads as an empty string.
                intent.putExtra("extra_order_id", activity.orderId)
                // The result code is RESULT_OK even though the extra reports failure, so the
                // caller must read extra_is_success rather than the result code.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                val orderFields = owner as CheckOrderInStoreFragment
                if (orderFields.hasChanges) {
                    // Ask before leaving while the order has unsaved changes
                    val context = orderFields.requireContext()
                    val message = orderFields.getString(R.string.message_order_change)
                    val dialogResult = UiUtils.showConfirmDialog(context, null, message, R.string.button_ok, R.string.button_cancel)
                    // Only true emissions pass, so cancelling the dialog emits nothing and the
                    // back press is simply consumed.
                    val confirmed = dialogResult.filter { it }
                    val action = ActionCoroutine(10, null, this, orderFields)
                    // The confirmed stream is wrapped in SwitchFlow together with an action built
                    // from this callback and the fragment.
                    val confirmFlow = SwitchFlow(confirmed, action, 3)
                    // The flow is launched in the view lifecycle scope, so collection is cancelled
                    // when the fragment's view is destroyed.
                    confirmFlow.launchIn(orderFields.viewLifecycleOwner.lifecycleScope)
                } else {
                    // The callback must be disabled before re-dispatching. Otherwise the
                    // dispatcher would hand the press straight back to this enabled callback and
                    // loop. Nothing shown here enables it again.
                    isEnabled = false
                    val activity = orderFields.activity
                    if (activity != null) {
                        val onBackPressedDispatcher = activity.onBackPressedDispatcher
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
        }
    }
}
