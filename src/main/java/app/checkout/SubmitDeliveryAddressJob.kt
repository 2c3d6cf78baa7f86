/*
 * Requests the delivery cost for an address and feeds each result to a kind 0
 * CheckoutFlowCollector, suspending until the cost flow completes.
 */
package app.checkout

import app.data2.DeliveryCostRequest
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.OrderItemStore

internal class SubmitDeliveryAddressJob(
    private val address: DeliveryAddress?,
    private val check: CartCheck,
    private val viewModel: CheckoutViewModel,
    private val couponCode: String,
    private val phone: String,
    private val name: String,
    private val sberpayAvailable: Boolean,
    private val notify: Boolean
) {
    suspend fun run() {
        // With no address nothing is requested, so nothing reaches the view model's events.
        if (address != null) {
            // Only courier-delivery items are sent, each reduced to id, cart quantity and gift and
            // offer flags; notify decides whether a successful cost saves the address.
            DeliveryCostRequest(address, phone, name, viewModel.deliveryAddressesRepository, sberpayAvailable, check.items.filter { it.isCourierDelivery }.mapTo(ArrayList()) { OrderItemStore(it.id, it.quantityInCart, it.isGift, it.isOfferApply) }, couponCode, check.appliedOfferIds, null)
                .createFlow()
                .collect(CheckoutFlowCollector(notify, viewModel, address))
        }
    }
}
