/*
 * Streams one order from the repository into the view model according to mode. Mode 0 forwards
 * every Resource from getOrder to resourceChannel. Any other mode forwards only non-null data from
 * getOrderWithItems to refreshChannel. run suspends until the source flow ends.
 */
package ui.order_details

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class OrderDataCollector(
    private val viewModel: OrderDetailsViewModel,
    private val orderId: Long,
    private val forceRefresh: Boolean,
    private val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                viewModel.ordersRepository.getOrder(forceRefresh = forceRefresh, orderId = orderId)
                    .collect { viewModel.resourceChannel.tryEmit(it) }
            }
            else -> {
                viewModel.ordersRepository.getOrderWithItems(forceRefresh, orderId)
                    .map { it.data }
                    .filter { it != null }
                    .collect { viewModel.refreshChannel.tryEmit(it) }
            }
        }
    }
}
