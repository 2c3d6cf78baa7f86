/*
 * Builds a DeliveryCostRequest for the courier part of a cart. With no address it returns at once;
 * otherwise it filters courier-delivered items, converts each into an OrderItemStore, and collects
 * the request's produced flow into a ResourceCollector tied to the view model, suspending until
 * that flow ends.
 */
package app.checkout3

import app.checkout.ResourceCollector
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.OrderItemStore
import app.data2.DeliveryCostRequest

class OrderSubmitter(
    private val address: DeliveryAddress?,
    private val cart: CartCheck,
    private val viewModel: CheckoutViewModel,
    private val comment: String?,
    private val contactPhone: String?,
    private val contactEmail: String?,
    private val useBalance: Boolean
) {
    suspend operator fun invoke() {
        if (address != null) {
            // For example, a cart of three items with two courier items sends two OrderItemStore
            // entries, and an empty list is still sent.
            val courierItems = cart.items
                .filter { it.isCourierDelivery }
                .map { OrderItemStore(it.id, it.quantityInCart, it.isGift, it.isOfferApply) }
            DeliveryCostRequest(
                deliveryAddress = address,
                contactEmail = contactEmail,
                contactPhone = contactPhone,
                addressesRepository = viewModel.addressesRepository,
                useBalance = useBalance,
                items = courierItems,
                orderComment = comment,
                appliedOffers = cart.appliedOfferIds,
                paymentType = viewModel.paymentTypeFlow.value?.id
            ).produce().collect(ResourceCollector(viewModel, 27))
        }
    }
}
