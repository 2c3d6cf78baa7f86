/*
 * Handles fragment results for checkout. Kind 0 reacts to code confirmation, and any other kind
 * reacts to the payment status screen by repeating the payment or leaving for the orders list.
 */
package app.checkout3

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.cyroren.pz.ui.order_check.OrderCheckActivity

import kotlinx.coroutines.launch

import ui.orders.OrdersFragment

class ResultListener(private val fragment: CheckoutFragment, private val kind: Int) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // confirm code result
                if (bundle.getBoolean("confirm_code_request_key", false)) {
                   // The flag is read from the bundle under "confirm_code_request_key"; the
                   // request key itself is not checked.
                   fragment.onCodeConfirmed()
                }
            }
            else -> {
                // pay status result
                if (requestKey == "pay_status_request_key") {
                    // repeatPayment runs in the view lifecycle scope, so it is cancelled if the
                    // view is destroyed. The return keeps the screen open.
                    if (bundle.getBoolean("repeat_payment")) {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.repeatPayment()
                        }
                        return
                    }
                    // Inside OrderCheckActivity the activity finishes with RESULT_OK and
                    // to_orders=true for its caller to handle. Elsewhere OrdersFragment opens with
                    // 1 for delivery and 0 otherwise.
                    if (fragment.requireActivity() is OrderCheckActivity) {
                        fragment.requireActivity().setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("to_orders", true)
                            }
                        )
                        fragment.requireActivity().finish()
                    } else {
                        fragment.navigate(
                            OrdersFragment.newInstance(if (fragment.isDelivery) 1 else 0),
                            true
                        )
                    }
                }
            }
        }
    }
}
