package app.camera

import com.cyroren.pz.R

/**
 * The cart screen's button and dialog handlers (CartFragment's onEach steps), by kind: 1 pickup
 * checkout after the cart alert, 2 clear the cart once confirmed, 3/4 the checkout/delivery button
 * picks the receiving method, 5 either button starts checkout, 6 the empty state's retry reloads
 * the cart, 7 its second button opens the catalog, 8 the promo code's reset removes the code (the
 * cart is checked again without one).
 */
class CartFlowAction(
    private val fragment: CartFragment,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val viewModel = fragment.sectionViewModel()
        when (kind) {
            1 -> fragment.startPickupCheckout()
            2 -> if (value == true) viewModel.clearCart()
            3 -> viewModel.deliveryType.value = "pickup"
            4 -> viewModel.deliveryType.value = "delivery"
            5 -> fragment.onCheckoutClick()
            6 -> viewModel.cartRequests.tryEmit(Unit)
            7 -> fragment.selectTab(R.id.nav_catalog)
            else -> viewModel.checkoutRequests.emit(null)
        }
    }
}
