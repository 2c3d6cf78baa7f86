/*
 * Exposes the rate options for one order, the outcome of sending a rating, the client, and the
 * option matching the current star count, all as flows. In init, the order id read from the saved
 * state feeds the rates load. Each value emitted to orderRate starts a new rate request and
 * cancels any request still running. rate pairs the latest star count with the latest rates
 * result.
 */
package app.factory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.SessionRepository
import app.data2.OrdersRepository
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Rate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Ratings view model
 */
class OrderRateViewModel(
    ordersRepository: OrdersRepository,
    clientRepository: SessionRepository,
    handle: SavedStateHandle
) : ViewModel() {

    val rates: Flow<Resource<List<Rate>>>

    val orderRate: MutableSharedFlow<OrderRateData>

    val rateResult: Flow<Resource<Unit>>

    val client: Flow<Client?>

    val ratingCount: MutableSharedFlow<Int>

    val rate: Flow<Rate?>

    init {
        // Replays the id to the rates load, which starts collecting after it is emitted.
        val orderId = MutableSharedFlow<Long>(replay = 1)
        rates = orderId.transformLatest { emitAll(ordersRepository.getOrderRates(it)) }
        // Has no replay or buffer, so a rating emitted while nothing collects rateResult is
        // dropped.
        orderRate = MutableSharedFlow()
        rateResult = orderRate.transformLatest { emitAll(ordersRepository.rateOrder(it)) }
        client = clientRepository.getClient(null).map { it.data }
        // Keeps the latest count for new collectors and lets tryEmit from the rating listener
        // succeed without suspending, dropping an older unread count. For example, count 3 picks
        // the third rate in rates.data, and count 0 gives null.
        ratingCount = MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        // rate options matching the selected star count
        rate = combine(ratingCount, rates) { count, rateList -> rateList.data?.getOrNull(count - 1) }
        // With no order_id in the saved state nothing is emitted, so rates and rate never produce
        // a value.
        val orderIdArg = handle.get<Long>("order_id")
        if (orderIdArg != null) orderId.tryEmit(orderIdArg)
    }
}
