package app.data2

import androidx.room.coroutines.createFlow
import androidx.room.support.f_2
import app.chat.util.MessagingUtils
import app.data3.CartRepository
import app.data3.CityRepository
import app.data3.OrderDao
import app.data3.ReviewDao
import app.factory.OrderRateData
import app.search.SourceFlow
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderItem
import com.cyroren.pz.valueobject.OrdersCounter
import com.cyroren.pz.valueobject.Rate
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import java.io.Serializable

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

    private fun request(block: suspend () -> Any?) = object : MessagingUtils() {
        override suspend fun produce() = block()
    }.createFlow()

    // Pair of (all items available, error returned when adding an item to the cart)
    suspend fun checkItemsAvailability(items: List<OrderItem>): Serializable = try {
        val ids = items.map { it.id }
        val dbItems = itemsRepository.loadItemsByIds(ids)
        // An empty lookup result means not all items are available.
        var allAvailable = dbItems.isNotEmpty()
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
