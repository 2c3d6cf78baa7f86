/*
 * Keeps one of six locally cached lists in step with the server, choosing the list by kind and
 * reaching the repository, DAO and API through the untyped owner. Each override of the base
 * response class switches on kind: createDbFlow watches the table, loadFromDb reads a single Long?
 * from it, fetchFromNetwork calls the matching list endpoint, and saveCallResult writes the
 * returned list back. The owner must be the repository type that each branch casts to, or the
 * first call throws ClassCastException. Kind and owner are fixed at construction.
 */
package app.data2

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.database.DatabaseQuery as SupportQuery
import app.data3.ConnectionQuery as DaoQuery
import app.data3.QueryOperation as StoresQuery
import app.data3.ReviewDao
import app.data3.WriteOperation
import app.resource.BaseResponse
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.FavoriteStore
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

// kind selects which repository's list is synced: 0 delivery addresses, 1 faq,
// 2 appeal types, 3 favorite items, 4 parameters, anything else favorite stores.
class CachedListMediator(
    val owner: Any,
    fetchHelperDao: ReviewDao,
    resultType: KClass<*>,
    val kind: Int
) : BaseResponse<Any>(fetchHelperDao, resultType) {

    /**
     * Kinds 0, 3 and exactly 5 require a signed-in account. Kinds 1, 2, 4 and every other value
     * defer to the base class, even though values other than 0 through 4 read and write favorite
     * stores in the other methods.
     */
    override fun canLoad(): Boolean? {
        return when (kind) {
            0 -> {
                (owner as DeliveryAddressSaver).accountRepository.hasAccount()
            }

            3 -> {
                (owner as ItemsRepository).accountRepository.hasAccount()
            }

            5 -> {
                (owner as FavoriteStoreRepository).accountRepository.hasAccount()
            }

            else -> super.canLoad()
        }
    }

    /**
     * Builds a Room flow bound to the list's single table, so Room re-runs the query block and
     * emits again whenever that table is written, including by saveCallResult. Kind 2 uses a
     * DatabaseQuery block and the fallback uses a QueryOperation block; the other kinds use
     * ConnectionQuery blocks.
     */
    override fun createDbFlow(): Flow<*> {
        return when (kind) {
            0 -> {
                val deliveryAddressesDao = (owner as DeliveryAddressSaver).deliveryAddressesDao
                createFlow(
                    db = deliveryAddressesDao.database,
                    inTransaction = false,
                    tableNames = arrayOf("delivery_addresses"),
                    block = DaoQuery(1)
                )
            }
            1 -> {
                val faqDao = (owner as FetchRepository).faqDao
                createFlow(
                    db = faqDao.database,
                    inTransaction = false,
                    tableNames = arrayOf("faq"),
                    block = DaoQuery(5)
                )
            }
            2 -> {
                val appealTypeDao = (owner as AppealRepository).appealTypeDao
                createFlow(
                    db = appealTypeDao.database,
                    inTransaction = false,
                    tableNames = arrayOf("appeal_types"),
                    block = SupportQuery(20))
            }
            3 -> {
                val itemsDao = (owner as ItemsRepository).itemsDao
                createFlow(
                    db = itemsDao.database,
                    inTransaction = false,
                    tableNames = arrayOf("favorite_items"),
                    block = DaoQuery(16)
                )
            }
            4 -> {
                val parametersDao = (owner as ParameterRepository).parametersDao
                createFlow(
                    db = parametersDao.database,
                    inTransaction = false,
                    tableNames = arrayOf("parameters"),
                    block = DaoQuery(22)
                )
            }
            else -> {
                val storesDao = (owner as FavoriteStoreRepository).storesDao
                createFlow(
                    db = storesDao.database,
                    inTransaction = false,
                    tableNames = arrayOf("favorite_stores"),
                    block = StoresQuery(1)
                )
            }
        }
    }

    /**
     * Every kind passes accessToken and currentDate through unchanged, with null as the second
     * argument and the same fixed "up" and 250 values. The response is returned as Any.
     */
    override suspend fun fetchFromNetwork(accessToken: Long?, currentDate: Boolean?, anInt: String?, range: Int): Any {
        return when(kind) {
            0 -> {
                (owner as DeliveryAddressSaver).apiService.getDeliveryAddresses(
                    accessToken,
                    null,
                    currentDate,
                    "up",
                    250
                )
            }

            1 -> {
                (owner as FetchRepository).apiService.getFaq(
                    accessToken,
                    null,
                    currentDate,
                    "up",
                    250
                )
            }

            2 -> {
                (owner as AppealRepository).apiService.appealTypes(
                    accessToken,
                    null,
                    currentDate,
                    "up",
                    250
                )
            }

            3 -> {
                (owner as ItemsRepository).apiService.getFavoriteIds(
                    accessToken,
                    null,
                    currentDate,
                    "up",
                    250
                )
            }

            4 -> {
                (owner as ParameterRepository).apiService.getParameters(
                    accessToken,
                    null,
                    currentDate,
                    "up",
                    250
                )
            }

            else -> {
                (owner as FavoriteStoreRepository).apiService.getFavoriteStores(
                    accessToken,
                    null,
                    currentDate,
                    "up",
                    250
                )
            }
        }
    }

    /**
     * Runs a read-only query outside a transaction on the kind's database and casts the result to
     * Long?. A block that yields another type throws ClassCastException here. The fallback reads
     * through a ConnectionQuery block, unlike the QueryOperation block its flow uses.
     */
    override suspend fun loadFromDb(): Long? {
        return when(kind) {
            0 -> {
                val deliveryAddressesDao = (owner as DeliveryAddressSaver).deliveryAddressesDao
                val query = DaoQuery(2)
                performSuspending(db = deliveryAddressesDao.database, isReadOnly = true, inTransaction = false, block = query) as Long?
            }

            1 -> {
                val faqDao = (owner as FetchRepository).faqDao
                val query = DaoQuery(4)
                performSuspending(db = faqDao.database, isReadOnly = true, inTransaction = false, block = query) as Long?
            }

            2 -> {
                val appealTypeDao = (owner as AppealRepository).appealTypeDao
                val query = SupportQuery(21)
                performSuspending(db = appealTypeDao.database, isReadOnly = true, inTransaction = false, block = query) as Long?
            }

            3 -> {
                val itemsDao = (owner as ItemsRepository).itemsDao
                val query = DaoQuery(14)
                performSuspending(db = itemsDao.database, isReadOnly = true, inTransaction = false, block = query) as Long?
            }

            4 -> {
                val parametersDao = (owner as ParameterRepository).parametersDao
                val query = DaoQuery(23)
                performSuspending(db = parametersDao.database, isReadOnly = true, inTransaction = false, block = query) as Long?
            }

            else -> {
                val storesDao = (owner as FavoriteStoreRepository).storesDao
                val query = DaoQuery(29)
                performSuspending(db = storesDao.database, isReadOnly = true, inTransaction = false, block = query) as Long?
            }
        }
    }

    /**
     * Writes the fetched list inside one write transaction per call, so a failure inside the block
     * rolls back that call's writes. Kinds 0, 2 and the fallback insert through a lambda on a DAO
     * member's insert; kinds 1, 3 and 4 pass a WriteOperation carrying the DAO and the list.
     */
    override suspend fun saveCallResult(response: BaseListResponse<Any>) {
        when(kind) {
            0 -> {
                val deliveryAddressesDao = (owner as DeliveryAddressSaver).deliveryAddressesDao
                // The unchecked cast to List<Nothing> only satisfies the insert signature; no
                // element is checked here.
                performSuspending(db = deliveryAddressesDao.database, isReadOnly = false, inTransaction = true, block = { connection: SQLiteConnection -> deliveryAddressesDao.sqlQuery.insert(connection, response.list as List<Nothing>) })
            }
            1 -> {
                // FetchRepository's fetchHelperDao is the faq table's DAO.
                val faqDao = (owner as FetchRepository).fetchHelperDao
                performSuspending(db = faqDao.database, isReadOnly = false, inTransaction = true, block = WriteOperation(1, faqDao, response.list))
            }
            2 -> {
                val appealTypeDao = (owner as AppealRepository).appealTypeDao
                performSuspending(db = appealTypeDao.database, isReadOnly = false, inTransaction = true, block = { connection: SQLiteConnection -> appealTypeDao.adapter.insert(connection, response.list as List<Nothing>) })
            }
            3 -> {
                val itemsDao = (owner as ItemsRepository).itemsDao
                performSuspending(db = itemsDao.database, isReadOnly = false, inTransaction = true, block = WriteOperation(6, itemsDao, response.list))
            }
            4 -> {
                val parametersDao = (owner as ParameterRepository).parametersDao
                performSuspending(db = parametersDao.database, isReadOnly = false, inTransaction = true, block = WriteOperation(10, parametersDao, response.list))
            }
            else -> {
                // Each store is flagged as synced before the insert, so the stored rows carry the
                // flag. A list element that is not a FavoriteStore throws ClassCastException in
                // this loop.
                for (store in response.list as List<FavoriteStore>) {
                    store.isSynced = true
                }
                val storesDao = (owner as FavoriteStoreRepository).storesDao
                performSuspending(db = storesDao.database, isReadOnly = false, inTransaction = true, block = { connection: SQLiteConnection -> storesDao.deleteQuery.insert(connection, response.list as List<Nothing>) })
            }
        }
    }

    override fun getCacheTimeout(): Long {
        return when (kind) {
            // Favorite items are fetched on every load (a timeout of 0 seconds). Every other kind
            // takes its timeout from the base class.
            3 -> {
                0
            }

            else -> {
                super.getCacheTimeout()
            }
        }
    }
}
