/*
 * Builds an order request from a checked item list, sends it through the repository's API service,
 * then syncs the cart to the ordered quantities. Each item's quantity is first overwritten in
 * place with its available count, so the request and the cart sync both use the capped numbers.
 */
package app.data2

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.CartItem
import com.cyroren.pz.valueobject.OrderCheckResponseItemList
import java.util.UUID

class CreateOrderLambda(
    private val items: OrderCheckResponseItemList,
    private val uuid: String?,
    private val email: String,
    private val payTypeId: Int,
    private val ordersRepository: OrdersRepository,
    private val paymentToken: String?
) : MessagingUtils() {

    override suspend fun produce(): Any {
        val params = HashMap<String, Any>()
        items.items.forEach { item ->
            item.quantity = item.availableItems
        }

        // A missing uuid is replaced by a fresh random one.
        val realUuid = uuid ?: UUID.randomUUID().toString()

        params["uuid"] = realUuid
        params["items"] = items.items
        params["email"] = email
        params["pay_type_id"] = payTypeId

        val city = ordersRepository.citiesDao.loadSelection()
        // With no selected city, -1 is sent as city_id.
        params["city_id"] = city?.id ?: -1L

        if (!paymentToken.isNullOrEmpty()) {
            params["payment_token"] = paymentToken
        }

        val order = ordersRepository.apiService.createOrderWIthCertificate(params)
        ordersRepository.itemsRepository.syncCartItems(
            items.items.map {
                CartItem(it.id, it.quantity)
            }
        )
        return order
    }
}
