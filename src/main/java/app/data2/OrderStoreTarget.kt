/*
 * Loads one order's detail, looked up by id or else by token. Before returning it, marks the
 * order's store as favorite or not from the local stores database.
 */
package app.data2

import androidx.room.support.c
import androidx.room.util.performSuspending
import app.chat.util.MessagingUtils

class OrderStoreTarget(
    val isCertificate: Boolean,
    val orderId: Long?,
    val repository: OrdersRepository,
    val token: String?
) : MessagingUtils() {
    override suspend fun produce(): Any? {
        // Every request carries the "is_certificate" flag; only one of "id" or "token" is added.
        val map = HashMap<String, Any>()
        map.put("is_certificate", isCertificate)
        // orderId takes precedence over token. If there is no id and the token is null or empty,
        // it throws.
        val order = orderId?.let { it ->
            map.put("id", it)
            repository.apiService.getOrderDetail(map)
        }
                ?: (
                    token?.takeIf { it.length > 0 }?.let {
                        map.put("token", it)
                        repository.apiService.getOrderDetail(map)
                    }
                        ?: throw Exception("getOrderDetail must contains orderId or token")
                )
        val store = order.store
        if (store != null) {
            val storesDao = repository.storesDao
            val storeId = store.id
            // A null result from the lookup counts as not favorite.
            val isFavorite = performSuspending(storesDao.database, true, false, c(storeId, 10)) as Boolean?
            store.isFavorite = isFavorite ?: false
        }
        return order
    }
}
