package app.data2

import android.location.Location
import androidx.room.coroutines.createFlow
import androidx.room.support.f_2
import app.chat.util.MessagingUtils
import app.checkout3.OrderRequest
import app.data3.CartRepository
import app.data3.CityRepository
import app.data3.OrderDao
import app.data3.ReviewDao
import app.factory.OrderRateData
import app.search.SourceFlow
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.CreatedOrder
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderItem
import com.cyroren.pz.valueobject.OrdersCounter
import com.cyroren.pz.valueobject.Rate
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import java.io.Serializable
import java.util.UUID

class OrdersRepository(
    val accountRepository: AccountRepository,
    val itemsRepository: ItemsRepository,
    val citiesDao: CityRepository,
    @JvmField val ordersDao: OrderDao,
    val storesDao: CartRepository,
    private val identifyUtils: DeviceIdProvider,
    private val fetchHelperDao: ReviewDao,
    @JvmField val apiService: ApiService
) {
    companion object {
        /** The stored orders of one kind (certificates or not) as resources, synced from the server. */
        fun createOrdersPager(repository: OrdersRepository, certified: Boolean): SourceFlow<Resource<MutableList<Order>>> {

            return SourceFlow(
                OrderRemoteMediator(certified, repository, repository.fetchHelperDao, Order::class).asFlow(),
                1
            )
        }
    }

    /**
     * Returns a zero counter when there is no account or the request throws.
     */
    suspend fun fetchOrdersCounter(archived: Boolean, minutes: Int): OrdersCounter {
        try {
            if (accountRepository.hasAccount()) {
                return apiService.ordersCounter(
                    mapOf(
                        "page" to 1,
                        "count" to minutes,
                        "is_cert" to archived
                    )
                )
            }
        } catch (t: Throwable) {
            // falls back to an empty counter
        }
        return OrdersCounter(total = 0)
    }

    /** The stored orders (not certificates) that are not deleted. */
    fun getOrders(): Flow<*> = createFlow(ordersDao.database, false, arrayOf("orders"), f_2(false, 2))

    /** The order's rate options (orders/rate). */
    @Suppress("UNCHECKED_CAST")
    fun getOrderRates(orderId: Long) =
        request { apiService.getOrderRate(hashMapOf<String, Any>("order_id" to orderId)).list } as Flow<Resource<List<Rate>>>

    /** Sends the order's rating; the answered order is stored. */
    @Suppress("UNCHECKED_CAST")
    fun rateOrder(data: OrderRateData) = request {
        val body = HashMap<String, Any>()
        body["order_id"] = data.orderId
        body["rating"] = data.rating
        body["topics"] = data.topics.map { it.id }
        body["comment"] = data.comment
        data.phone?.let { body["phone"] = it }
        data.status?.let { body["status"] = it }
        ordersDao.insertOrder(apiService.rateOrder(body))
    } as Flow<Resource<Unit>>

    /**
     * The cart checked against the stores (orders/check): the favourite stores, or the stores near
     * [location], with today's pickup only when [isToday].
     */
    fun checkOrder(location: Location?, isToday: Boolean) =
        OrderCheckCall(this, null, location, isToday, false, null, null, null, null).createFlow()

    /**
     * Creates the order of one checkout attempt (POST /v7/orders); the created orders are the
     * resource's data. The checkout fills the order's fields in the order it passes its values:
     * deliveryAddressId carries the order's guid, timeSlotId the delivery courier,
     * paymentTypePosition the bonuses spent and paymentSystem the payment token.
     */
    @Suppress("UNCHECKED_CAST")
    fun createOrder(orderRequest: OrderRequest) = request {
        val order = orderRequest.order
        val body = HashMap<String, Any>()
        // Without a guid from the checkout a fresh one is sent.
        body["uuid"] = order.deliveryAddressId ?: UUID.randomUUID().toString()
        // -1 is sent when no city is selected.
        body["city_id"] = citiesDao.loadSelection()?.id ?: -1L
        order.storeId?.let { body["store_id"] = it }
        order.timeSlotId?.let { body["courier_id"] = it }
        // The item lists go as they are, one per pickup date (their titles are not serialized).
        body["items"] = order.items
        orderRequest.attempt.paymentType?.let { body["pay_type_id"] = it.id }
        body["bonuses"] = order.paymentTypePosition
        order.paymentSystem?.takeIf { it.isNotEmpty() }?.let { body["payment_token"] = it }
        order.promocode?.takeIf { it.isNotEmpty() }?.let { body["promocode"] = it }
        apiService.createOrder(body).list
    } as Flow<Resource<List<CreatedOrder>>>

    /** The order's current state on the server (its detail), as a resource. */
    fun orderStatus(orderId: Long) = OrderStoreTarget(false, orderId, this, null).createFlow()

    private fun request(block: suspend () -> Any?) = object : MessagingUtils() {
        override suspend fun produce() = block()
    }.createFlow()

    // Pair of (all items available, error returned when adding an item to the cart)
    suspend fun checkItemsAvailability(items: List<OrderItem>): Serializable = try {
        val ids = items.map { it.id }
        val dbItems = itemsRepository.loadItemsByIds(ids)
        // An empty lookup result means not all items are available.
        var allAvailable = dbItems.isNotEmpty() && ids.all { id -> dbItems.any { it.id == id } }
        var cartResult: Int? = null
        for (item in dbItems) {
            if (item.availableCount > 0) {
                // Quantity comes from the matching request item, or 1 when none matches.
                item.quantityInCart = items.firstOrNull { it.id == item.id }?.quantity ?: 1
                cartResult = itemsRepository.addToCart(item)
                // The first add error stops the loop; items added before it stay in the cart.
                if (cartResult != null) {
                    break
                }
            } else {
                allAvailable = false
            }
        }
        // An add error takes priority and is returned as (null, error); otherwise (allAvailable,
        // null).
        if (cartResult != null) {
            Pair(null, cartResult)
        } else {
            Pair(allAvailable, null)
        }
    } catch (e: Exception) {
        // Any exception yields (null, null), which differs from both other outcomes.
        Pair(
            null,
            null
        )
    }
}
