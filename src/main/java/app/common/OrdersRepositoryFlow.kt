package app.common

import app.data2.OrdersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The orders screen's two pagers, merged and tagged by pager, passed on as they come. Its only
 * caller (OrdersViewModel.ordersPager) builds case 5 and reads nothing more from it.
 */
class OrdersRepositoryFlow(
    private val upstream: Flow<Any?>,
    val repository: OrdersRepository,
    val caseIndex: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(collector)
    }
}
