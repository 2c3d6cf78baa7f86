/*
 * Takes order resources from a flow and publishes each one to the view model's resourceState. For
 * a successful, non-empty list it first asks the repository's order counter for ids, passing
 * forceRefresh and the list size, and marks the matching orders for highlighting.
 */
package ui.orders

import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Resource

import kotlinx.coroutines.flow.FlowCollector

class OrdersCollector(
    private val viewModel: OrdersViewModel,
    private val forceRefresh: Boolean,
) : FlowCollector<Resource<MutableList<Order>>> {
    override suspend fun emit(value: Resource<MutableList<Order>>) {
        handleResource(value)
    }

    suspend fun handleResource(m: Resource<MutableList<Order>>) {
        if (!m.isSucceed) {
            viewModel.resourceState.value = m
            return
        }
        // Failed or empty results are published unchanged with no counter request; a success with
        // 3 orders calls fetchOrdersCounter(forceRefresh, 3) and flags each order whose id is in
        // the returned ids.
        if ((m.data?.size ?: 0) > 0) {
            val orderIds =
                viewModel.ordersRepository.fetchOrdersCounter(forceRefresh, m.data?.size ?: 0).ids

            m.data?.forEach {
                if (orderIds.contains(it.id)) {
                    it.needHighlight = true
                }
            }
            viewModel.resourceState.value = m
        } else {
            viewModel.resourceState.value = m
        }
    }
}
