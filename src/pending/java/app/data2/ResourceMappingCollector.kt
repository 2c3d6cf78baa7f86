package app.data2

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceMappingCollector(
    private val upstream: FlowCollector<Resource<Pair<Int, Int>>>,
    private val dataSource: OrdersRepository
) : FlowCollector<Resource<*>> {

    /**
     * Counts are read again for each emitted value. The pair holds the isOpen=false count first,
     * then the isOpen=true count.
     */
    override suspend fun emit(value: Resource<*>) {
        val openOrders = dataSource.ordersDao.getOrdersCountByStatus(isOpen = false)
        val openOrdersSuccess = dataSource.ordersDao.getOrdersCountByStatus(isOpen = true)

        val mapped = value.map(Pair(openOrders, openOrdersSuccess))

        upstream.emit(mapped)
    }
}
