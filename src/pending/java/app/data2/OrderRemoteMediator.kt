package app.data2

import app.data3.CacheInfoDao
import app.remote.BaseResponse
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.Order
import kotlinx.coroutines.flow.Flow

/**
 * Загрузка заказов с сервера с сохранением в базу.
 */
internal class OrderRemoteMediator(
    private val certificate: Boolean,
    private val repository: OrdersRepository,
    cacheDao: CacheInfoDao,
    callback: kotlin.jvm.internal.h_2
) : BaseResponse<Order, BaseListResponse<Order>>(cacheDao, callback) {

    /**
     * The key differs for certificate and ordinary orders, so the two lists are kept apart.
     */
    override fun key(): String = certificate.toString()

    /**
     * direction and countPerPage are not used; it always asks "up" with 250 orders. The
     * certificate filter is true or omitted, never false.
     */
    override suspend fun fetchOrders(
        cityId: Long?,
        onRefresh: Boolean?,
        direction: String,
        countPerPage: Int
    ): BaseListResponse<Order> = repository.api.getOrders(
        cityId,
        null,
        onRefresh,
        "up",
        250,
        if (certificate) true else null,
    )

    override suspend fun saveResponse(response: BaseListResponse<Order>) {
        // Certificate orders are flagged before saving, so the certificate queries in the dao can
        // find them.
        if (certificate) response.list.forEach { it.setCertificate(true) }
        repository.dao.save(response.list)
    }

    override fun loadOrders(): Flow<*> = repository.dao.getAll(certificate)

    override suspend fun loadSavedOrders(): List<Order> =
        repository.dao.getAllOrders(certificate)

    override fun isAuthorized(): Boolean? = repository.clientsRepository.isAuthorized()

    override fun getDelay(): Long = 0L
}
