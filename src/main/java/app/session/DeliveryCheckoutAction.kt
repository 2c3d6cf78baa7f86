package app.session

import android.content.Intent
import app.camera.CartFragment
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import com.cyroren.pz.valueobject.CartCheck

/**
 * The cart's onEach step after the 'has no delivered items' dialog's OK (kind 7, the one kind its
 * caller builds): opens OrderCheckActivity for delivery with the check, as CartFragment.startCheckout does.
 */
class DeliveryCheckoutAction(
    private val kind: Int,
    private val continuation: Any?,
    private val fragment: CartFragment,
    private val check: CartCheck,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val intent = Intent(fragment.context, OrderCheckActivity::class.java)
        intent.putExtra("arg_type", "type_delivery")
        intent.putExtra("ARGS_PROMOCODE", fragment.promocodeAdapter.getAppliedPromoName())
        intent.putExtra("ARGS_CART_CHECK", check)
        fragment.orderCheckLauncher.launch(intent)
    }
}
