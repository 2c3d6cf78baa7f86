package app.data2

import android.app.Application
import androidx.room.util.performSuspending
import app.data3.CartDao
import app.data3.CartRepository
import app.data3.CityRepository
import app.data3.ConnectionQuery
import app.data3.DatabaseBinding
import app.data3.OrderDao
import app.data3.PaymentDao
import app.data3.ProductDao
import app.data3.QueryOperation
import app.data3.ReviewDao
import app.data3.UserDao
import app.data3.WriteOperation
import app.fetch.ClientFetchFlow
import app.lifecycle.AppContainer
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.PushToken
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class SessionRepository(
    @JvmField val application: Application,
    @JvmField val accountRepository: AccountRepository,
    val identifyUtils: DeviceIdProvider,
    val clientDao: DatabaseBinding,
    private val itemsDao: CartDao,
    private val suggestDao: UserDao,
    val citiesDao: CityRepository,
    private val storesDao: CartRepository,
    private val addressesDao: ProductDao,
    private val ordersDao: OrderDao,
    private val pushTokenDao: PaymentDao,
    @JvmField val preferencesRepository: AuthPreferences,
    private val fetchHelperDao: ReviewDao,
    val apiService: ApiService,
) {
    /**
     * Only non-null arguments go into the request body, so with both null an empty map is sent.
     * Failures are printed and swallowed, never thrown to the caller.
     */
    suspend fun removeNotification(id: Long?, keys: List<Filter>?){
        val delete = mutableMapOf<String, Any>()
        id?.let { delete["id"] = it }
        keys?.let { list ->
            delete["filter_keys"] = list.map { it.key }
        }
        runCatching {
            apiService.deleteNotification(delete)
        }.recover(Throwable::printStackTrace)
    }

    /**
     * The is_read flag is always sent; id and filter_keys are added only when given.
     */
    suspend fun markNotification(id: Long?, bool: Boolean, keys: List<Filter>?){
        val patch = mutableMapOf<String, Any>()
        id?.let { patch["id"] = id }
        patch["is_read"] = bool
        keys?.let { list ->
            patch["filter_keys"] = list.map { it.key }
        }
        runCatching {
            apiService.updateNotification(patch)
        }.recover(Throwable::printStackTrace)
    }

    /**
     * Only the first account of this type is removed. If there is none, the local wipe below still
     * runs.
     */
    suspend fun logout() {
        val accountManager = accountRepository.accountManager
        accountManager.getAccountsByType("com.cyroren.pz.account")
            .firstOrNull { it.type == "com.cyroren.pz.account" }
            ?.let { accountManager.removeAccountExplicitly(it) }
        // Wipe the locally cached user data table by table
        performSuspending(clientDao.database, false, true, QueryOperation(0))
        performSuspending(storesDao.database, false, true, QueryOperation(26))
        performSuspending(ordersDao.database, false, true, QueryOperation(21))
        performSuspending(itemsDao.database, false, true, QueryOperation(17))
        performSuspending(itemsDao.database, false, true, QueryOperation(15))
        performSuspending(suggestDao.database, false, true, ConnectionQuery(5))
        performSuspending(addressesDao.database, false, true, QueryOperation(3))
        performSuspending(fetchHelperDao.database, false, true, QueryOperation(6))
        // Runs only after all the local wipes above have completed: the chat SDK logs its user
        // out and answers LoginCallback (mode 1).
        AppContainer.deInit(LoginCallback(this, 1))

    }

    @Suppress("UNCHECKED_CAST")
    fun searchItems(query: String?): Flow<Resource<Client>> {
        // A guest with a null or empty query gets one success with null data and no network call.
        return if (!accountRepository.hasAccount() && query.isNullOrEmpty()) {
            flowOf(Resource.success(null))
        } else flow<Any?> { ClientFetchFlow(ClientSessionManager(query, this@SessionRepository))(this) } as Flow<Resource<Client>>
    }

    suspend fun sendPushToken(push: PushToken) {
        // The token is stored locally before the network send, so it stays saved even when the
        // telemetry call fails.
        performSuspending(pushTokenDao.database, false, true, WriteOperation(11, pushTokenDao, push))
        runCatching {
            apiService.telemetry(HashMap<String, Any?>().apply {
                put("push_token", push.token)
                put("use_push_kit", push.isHCM)
                put("device_token", identifyUtils.deviceId())
            })
        }.recover(Throwable::printStackTrace)
    }

}

/** The name the chat and auth screens use for this repository. */
typealias AuthContext = SessionRepository
