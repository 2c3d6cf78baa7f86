/*
 * Requests the view of one order, sending order_id through ParcelListHelper plus the is_cert flag,
 * and discards the response.
 */
package app.data2

import helpers.ParcelListHelper
import app.chat.util.MessagingUtils

class OrderViewCall(val orderId: Long, val isCert: Boolean, val repo: OrderRepository) : MessagingUtils() {

    override suspend fun produce() {
        val params = ParcelListHelper.newParams(null)
        ParcelListHelper.putLong(orderId, params, "order_id")
        params["is_cert"] = isCert
        repo.apiService.ordersView(params)
    }
}
