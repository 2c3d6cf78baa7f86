package ui.order_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.ItemsRepository
import app.data2.OrdersRepository
import app.data2.SessionRepository
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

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

}
