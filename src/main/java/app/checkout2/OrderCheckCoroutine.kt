/*
 * Snapshots the view model's current cart and promo code, builds an order check request from them
 * with the given sort, location and delivery options, and forwards every value of that request's
 * flow to the collector.
 */
package app.checkout2

import android.location.Location
import app.data2.OrderCheckCall
import com.cyroren.pz.valueobject.OrderCheckSort
import com.cyroren.pz.valueobject.OrderItemStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the order check for the given sort, built from the current cart and promo code.
 */
suspend fun OrderCheckViewModel.orderCheckCoroutine(collector: FlowCollector<Any?>, sort: OrderCheckSort, location: Location?, withPickUpPharmacy: Boolean, isDelivery: Boolean) {
    // A missing cart or item list sends an empty item list instead of failing.
    val itemsInStore = cartCheckFlow.value?.items?.map {
        OrderItemStore(id = it.id, quantity = it.quantityInCart, isGift = it.isGift, isOfferApply = it.isOfferApply)
    } ?: emptyList()

    val promocode = promocodeFlow.value
    val appliedOfferIds = cartCheckFlow.value?.appliedOfferIds?.map { it.toLong() }

    val orderCheck = OrderCheckCall(ordersRepository, null, location, withPickUpPharmacy, isDelivery, sort, appliedOfferIds, promocode, itemsInStore).createFlow()
    collector.emitAll(orderCheck)
}
