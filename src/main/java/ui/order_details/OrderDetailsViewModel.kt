package ui.order_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.ItemsRepository
import app.data2.OrdersRepository
import app.data2.SessionRepository
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.Dispatchers
import app.data2.OrderStoreTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.launch
import com.cyroren.pz.valueobject.OrderStore

class OrderDetailsViewModel(
    clientRepository: SessionRepository,
    val ordersRepository: OrdersRepository,
    val itemsRepository: ItemsRepository
) : ViewModel() {

    /**
     * Eagerly starts loading the user on IO as soon as the view model is created, and reports
     * loading until the first result arrives.
     */
    val stateFlow =
        clientRepository.searchItems(null).stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, Resource.loading())

    val actionChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val loadChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val loadFlow = loadChannel.asSharedFlow()
    /**
     * Starts as loading and holds only the latest order resource, so late collectors see the
     * current state.
     */
    val resourceChannel = MutableStateFlow<Resource<Order>>(Resource.loading())
    val resourceFlow = resourceChannel.asStateFlow()
    val refreshChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val refreshFlow = refreshChannel.asSharedFlow()
    val retryChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val retryFlow = retryChannel.asSharedFlow()
    val ordersFlow = ordersRepository.getOrders()

    /** Loads the order by id into [resourceChannel] (the screen reads [resourceFlow]). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchOrder(orderId: Long, isCertificate: Boolean) {
        resourceChannel.emitAll(OrderStoreTarget(isCertificate, orderId, ordersRepository, null).createFlow() as Flow<Resource<Order>>)
    }

    /** Loads the order by its token (a deep link's uuid) into [resourceChannel]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchOrderByToken(token: String, isCertificate: Boolean) {
        resourceChannel.emitAll(OrderStoreTarget(isCertificate, null, ordersRepository, token).createFlow() as Flow<Resource<Order>>)
    }

    /** A failed load's error (null when it carries none), for the screen's error row. */
    val errors: Flow<Throwable?> = resourceFlow.filter { it.isError }.map { it.error }

    /** The loaded order's number, for the title. */
    val orderNumbers: Flow<String> = resourceFlow.mapNotNull { it.data?.displayNumber }

    /** Requests to start the order's payment, and to close the screen. */
    val paymentRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Whether the item list shows all items, and whether the price and bonus details are open. */
    val itemsExpanded = MutableStateFlow(false)
    val detailsShown = MutableStateFlow(false)

    fun onItemsExpand(expanded: Boolean) {
        itemsExpanded.value = expanded
    }

    fun onDetailsToggle() {
        detailsShown.value = !detailsShown.value
    }

    /** Taps on an item, on the store's map or card, and the support request go out on [actionChannel]. */
    fun onItemClick(item: Any?) {
        actionChannel.tryEmit(item)
    }

    fun onMapClick(store: OrderStore) {
        actionChannel.tryEmit(store)
    }

    fun onDeliveryClick(store: OrderStore) {
        actionChannel.tryEmit(store)
    }

    fun contactSupport() {
        actionChannel.tryEmit(resourceFlow.value.data)
    }

    /** Puts the shown order's items into the cart in the ordered quantities. */
    fun repeatOrder() {
        val items = resourceFlow.value.data?.items ?: return
        viewModelScope.launch(Dispatchers.IO) {
            items.forEach { itemsRepository.setCartQuantity(it.id, it.quantity) }
        }
    }
}
