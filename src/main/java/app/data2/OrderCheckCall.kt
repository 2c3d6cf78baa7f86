/*
 * Builds an order check request from the selected city, a store or else the favourite stores and
 * location, the today and full flags, the sort, the applied offers, the promo code and the items.
 * It then sends the request and returns the API result.
 */
package app.data2

import android.location.Location
import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.OrderCheckSort

class OrderCheckCall(
    val orderRepository: OrdersRepository,
    val storeId: Long?,
    val location: Location?,
    val isToday: Boolean,
    val isFull: Boolean,
    val sort: OrderCheckSort?,
    val appliedOfferIds: List<Long>?,
    val promocode: String?,
    val items: List<Any?>?,
) : MessagingUtils() {

    override suspend fun produce(): Any {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        val city = orderRepository.citiesDao.loadSelection()
        if (city != null)
            params["city_id"] = city.id
        // a chosen store replaces the favourite stores and the location
        if (storeId != null)
            params["store_id"] = storeId
        else {
            val favoriteStores = orderRepository.storesDao.loadAll()
            if (favoriteStores.isNotEmpty())
                params["fav_stores_ids"] = favoriteStores
            if (location != null) {
                params["latitude"] = location.latitude
                params["longitude"] = location.longitude
            }
        }
        params["is_today"] = isToday
        params["is_full"] = isFull
        // The sort is sent as its name in lower case, so a sort named PRICE is sent as "price".
        params["sort"] = sort?.name?.lowercase().toString()
        // Empty offer lists and empty promo codes are left out instead of being sent empty.
        if (!appliedOfferIds.isNullOrEmpty())
            params["applied_offer_ids"] = appliedOfferIds
        if (!promocode.isNullOrEmpty())
            params["promocode"] = promocode
        // The items are always sent, even when they are null.
        params["items"] = items
        return orderRepository.apiService.orderCheck(params)
    }
}
