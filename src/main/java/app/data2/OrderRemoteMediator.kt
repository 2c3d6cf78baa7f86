/*
 * Syncs the user's orders from the server into the local orders table, in one of two kinds chosen
 * by the certificate flag. The base class drives the calls: the network fetch, the save, and the
 * database flow and version reads are all tied to the same kind. Two mediators with different
 * flags keep separate keys.
 */
package app.data2

import androidx.room.coroutines.createFlow
import androidx.room.support.f_2
import androidx.room.util.performSuspending
import app.data3.ReviewDao
import app.data3.WriteOperation
import app.resource.BaseResponse
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.Order
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Загрузка заказов с сервера с сохранением в базу.
 */
internal class OrderRemoteMediator(
    private val certificate: Boolean,
    private val repository: OrdersRepository,
    cacheDao: ReviewDao,
    resultType: KClass<*>
) : BaseResponse<Order>(cacheDao, resultType) {

    /**
     * The key is "true" or "false", so the two kinds stay apart.
     */
    override fun key(): String = certificate.toString()

    /**
     * The request always asks for 250 orders in direction "up". Only the city, the refresh flag
     * and the certificate filter change with the call.
     */
    override suspend fun fetchFromNetwork(
        cityId: Long?,
        onRefresh: Boolean?,
        direction: String?,
        countPerPage: Int
    ): BaseListResponse<Order> = repository.apiService.getOrders(
        cityId,
        null,
        onRefresh,
        "up",
        250,
        if (certificate) true else null,
    )

    override suspend fun saveCallResult(response: BaseListResponse<Order>) {
        // The fetched orders get the certificate flag set before they are written, so they are
        // stored as the kind this mediator reads.
        if (certificate) response.list.forEach { it.isCertificate = true }
        val ordersDao = repository.ordersDao
        // The write runs through the suspending Room helper, on the orders database.
        performSuspending(ordersDao.database, false, true, WriteOperation(9, ordersDao, response.list))
    }

    /** The stored orders of this kind that are not deleted. */
    override fun createDbFlow(): Flow<*> =
        createFlow(repository.ordersDao.database, false, arrayOf("orders"), f_2(certificate, 2))

    /** The newest stored version of this kind. */
    override suspend fun loadFromDb(): Long? =
        performSuspending(repository.ordersDao.database, true, false, f_2(certificate, 1)) as Long?

    override fun canLoad(): Boolean? = repository.accountRepository.hasAccount()

    override fun getCacheTimeout(): Long = 0L
}
