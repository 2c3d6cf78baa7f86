package ui.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.common.OrdersRepositoryFlow
import app.data2.OrderActionRequest
import app.data2.OrderPageCollector
import app.data2.OrdersRepository

import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class OrdersViewModel @Inject constructor(
    val ordersRepository: OrdersRepository,
) : ViewModel() {
    private var loadJob: Job? = null
    /**
     * Starts as loading so observers see a loading state before the first fetch emits.
     */
    val resourceState = MutableStateFlow<Resource<MutableList<Order>>>(Resource.loading())
    val ordersState = resourceState.asStateFlow()

    /**
     * One extra buffer slot lets a refresh signal be emitted without suspending while a subscriber
     * is still busy.
     */
    val refreshSignals = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val refreshFlow = refreshSignals.asSharedFlow()

    /**
     * Both pagers feed one merged flow, tagged 0 for the true pager and 1 for the false one.
     */
    val ordersPager = OrdersRepositoryFlow(
        merge(
            OrderPageCollector(
                OrdersRepository.createOrdersPager(ordersRepository, true),
                0
            ),
            OrderPageCollector(OrdersRepository.createOrdersPager(ordersRepository, false), 1)
        ),
        ordersRepository,
        5
    )

    /**
     * The counts of both kinds, (orders, certificates), from the two pagers: the screen shows a tab
     * for each kind that has any. Loading or an error of either kind is passed on.
     */
    val tabsState = combine(
        OrdersRepository.createOrdersPager(ordersRepository, false),
        OrdersRepository.createOrdersPager(ordersRepository, true)
    ) { orders, certificates ->
        val counts = Pair(orders.data?.size ?: 0, certificates.data?.size ?: 0)
        when {
            orders.isError || certificates.isError -> Resource.error(orders.error ?: certificates.error, counts)
            orders.isLoading || certificates.isLoading -> Resource.loading(counts)
            else -> Resource.success(counts)
        }
    }

    /** The failed order actions (deleting an order); the screen shows their errors. */
    val errorFlow = MutableStateFlow<Resource<*>?>(null)

    /** Tab 1 (the archive) shows the certificates, tab 0 the orders. */
    fun setArchiveSelected(archiveSelected: Boolean) {
        loadOrders(archiveSelected)
    }

    fun refresh(fromCertificates: Boolean) {
        refreshSignals.tryEmit(Unit)
        loadOrders(fromCertificates)
    }

    /** Removes the order on the server; the returned order is stored, a failure goes to errorFlow. */
    fun deleteOrder(order: Order) {
        viewModelScope.launch(Dispatchers.IO) {
            OrderActionRequest(ordersRepository, order.id).createFlow().collect {
                if (it.isError) {
                    errorFlow.value = it
                }
            }
        }
    }

    fun loadOrders(forceRefresh: Boolean) {
        // Cancelling the previous job means only the latest load writes resourceState; a slower
        // earlier fetch can't overwrite it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            OrdersCollector(this@OrdersViewModel, forceRefresh).let {
                OrdersRepository.createOrdersPager(ordersRepository, forceRefresh).collect(it)
            }

        }
    }
}
