/*
 * Runs one of two UI actions chosen by type. Type 2 shows or hides the clear and mic buttons of a
 * filter screen from the current text. Any other type may open the order check screen for a cart
 * fragment and its cart check. The input and target casts throw when their objects do not match
 * the chosen type.
 */
package app.checkout

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.shell.StateSink
import app.camera.CartFragment
import app.reminder.ReminderEditFragment
import app.ui4.UiElement
import com.cyroren.pz.analytics.AnUtils
import app.binding2.FilterScreenBinding
import app.binding2.FormScrollBinding
import app.binding2.SearchListBinding
import app.binding2.SearchListBinding2
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.DeliveryAddress
import kotlinx.coroutines.launch

class ActionCoroutine(
    private val type: Int,
    private val input: Any?,
    private val target: Any?,
    private val value: Boolean
) {

    suspend fun run() {
        when (type) {
            2 -> {
                val str = input as String
                val h7 = target as FilterScreenBinding
                // The clear button depends only on the text, and the mic button also needs value
                // to be true. With text "" and value true, clear hides and mic shows. With "ab",
                // clear shows and mic hides.
                h7.clear.visibility = if (str.isNotEmpty()) View.VISIBLE else View.GONE
                h7.mic.visibility = if (str.isEmpty() && value) View.VISIBLE else View.GONE
            }
            else -> {
                val fragment = input as CartFragment
                val check = target as CartCheck
                // When value is false nothing is launched, but the casts above have already run.
                if (value) {
                    val launcher = fragment.orderCheckLauncher
                    val intent = Intent(
                        fragment.context,
                        OrderCheckActivity::class.java
                    )
                    // The launched screen gets three extras: the delivery type, the promo name
                    // from the fragment's promocode adapter, and the cart check.
                    intent.putExtra("arg_type", "type_delivery")
                    intent.putExtra(
                        "ARGS_PROMOCODE",
                        fragment.promocodeAdapter.getAppliedPromoName()
                    )
                    intent.putExtra("ARGS_CART_CHECK", check)
                    launcher.launch(intent)
                }
            }
        }
    }
}
