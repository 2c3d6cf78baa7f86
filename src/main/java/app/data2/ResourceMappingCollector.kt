package app.data2

import androidx.room.support.f_2
import androidx.room.util.performSuspending
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceMappingCollector(
    private val upstream: FlowCollector<Resource<Pair<Int, Int>>>,
    private val dataSource: OrdersRepository
) : FlowCollector<Resource<*>> {

    /**
     * Counts are read again for each emitted value. The pair holds the count of orders first, then
     * the count of certificates (is_certificate = 1).
     */
    override suspend fun emit(value: Resource<*>) {
        val openOrders = performSuspending(dataSource.ordersDao.database, true, false, f_2(false, 3)) as Int
        val openOrdersSuccess = performSuspending(dataSource.ordersDao.database, true, false, f_2(true, 3)) as Int

        val mapped = value.map(Pair(openOrders, openOrdersSuccess))

        upstream.emit(mapped)
    }
}
