package app.data2

import android.accounts.Account
import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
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
import app.chat.util.MessagingUtils
import app.database.DatabaseQuery
import app.lifecycle.AppContainer
import app.paging.PagerWithMeta
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.AuthResponse
import com.cyroren.pz.valueobject.ConfirmResponse
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.PushToken
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.last

class SessionRepository(
    @JvmField val application: Application,
    @JvmField val accountRepository: AccountRepository,
    @JvmField val identifyUtils: DeviceIdProvider,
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
    @JvmField val apiService: ApiService,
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
        performSuspending(clientDao.database, false, true, ConnectionQuery(0))
        performSuspending(storesDao.database, false, true, ConnectionQuery(26))
        performSuspending(ordersDao.database, false, true, ConnectionQuery(21))
        performSuspending(itemsDao.database, false, true, ConnectionQuery(17))
        performSuspending(itemsDao.database, false, true, ConnectionQuery(15))
        performSuspending(suggestDao.database, false, true, QueryOperation(5))
        performSuspending(addressesDao.database, false, true, ConnectionQuery(3))
        performSuspending(fetchHelperDao.database, false, true, ConnectionQuery(6))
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

    /** The client profile: the stored client, then the one fetched with [token] (null: the signed-in one). */
    fun getClient(token: String?): Flow<Resource<Client>> = searchItems(token)

    /** Reloads the signed-in client into the client table (after a card is bound). */
    suspend fun refreshClient() = ClientSessionManager(null, this).saveClient(apiService.getClient())

    /** A new virtual card (AccountActions mode 1); the card endpoints carry the session's token. */
    fun createCard(authToken: String) = AccountActions(this, 1).createFlow()

    /** Binds the card number to the client (AuthCommand kind 1). */
    fun checkCard(card: String?) = AuthCommand(this, card.orEmpty(), 1).createFlow()

    suspend fun addCard(cardName: String, token: String) = AuthCommand(this, cardName, 1).produce()

    /** Saves the edited profile; the server's client is stored. */
    fun updateClient(client: Client) = request {
        val body = HashMap<String, Any>()
        body["name"] = client.name ?: ""
        body["email"] = client.email ?: ""
        body["is_block_orders_push"] = client.isBlockOrdersPush
        body["is_block_advert_push"] = client.isBlockAdvertPush
        apiService.updateClient(body).also { ClientSessionManager(null, this).saveClient(it) }
    }

    /** The phone change request (PhoneAuthRequest kind 0); the request's last state. */
    @Suppress("UNCHECKED_CAST")
    suspend fun confirmPhoneCode(phone: String) =
        PhoneAuthRequest(phone, null, this).createFlow().last() as Resource<AuthResponse>

    /** Asks the server for a new code for the session (auth/resend). */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkSessionState(sessionCode: String) =
        ResendCodeCall(false, this, sessionCode).createFlow().last() as Resource<AuthResponse>

    /** Signs in with the token the server gave; success carries no further auth step. */
    suspend fun registerUser(token: String): Resource<AuthResponse> =
        runCatching { signIn(token) }.fold({ Resource.success(null) }, { Resource.error(it) })

    @Suppress("UNCHECKED_CAST")
    fun getRegistryCode(session: String) = ResendCodeCall(false, this, session).createFlow() as Flow<Resource<AuthResponse>>

    @Suppress("UNCHECKED_CAST")
    fun confirmCode(body: HashMap<String, Any>) = request { apiService.confirmCode(body) } as Flow<Resource<ConfirmResponse>>

    /** The error a result carries, if any. */
    fun emitError(result: Resource<Any>): Flow<Throwable> = flowOf(result.error).filterNotNull()

    fun getTypeRegister(result: Resource<AuthResponse>): Flow<String?> = flowOf(result.data?.typeRegister)

    /** Signs in with the confirmed token; emits true while it runs, then false. */
    fun setLoading(authToken: String): Flow<Boolean> = flow {
        emit(true)
        runCatching { signIn(authToken) }.recover(Throwable::printStackTrace)
        emit(false)
    }

    /**
     * The client is fetched with the token and stored, and the app account keeps the token (the
     * one RequestInterceptor's token lookup reads).
     */
    private suspend fun signIn(token: String) {
        val client = apiService.getClient(token)
        client.authToken = token
        ClientSessionManager(token, this).saveClient(client)
        val accountManager = accountRepository.accountManager
        val account = Account(client.phone, "com.cyroren.pz.account")
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, "com.cyroren.pz.account.auth_token", token)
    }

    /** The notifications pager for the filters (NotificationsLoader kind 0) and its pages' meta. */
    fun getNotificationsPaging(filters: Any?): PagerWithMeta {
        val loader = ApiPagedLoader(NotificationsLoader(this, filters, 0), { list: List<Any> -> list }, null, null)
        return PagerWithMeta(Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) { loader.createPagingSource() }, loader.meta)
    }

    private fun request(block: suspend () -> Any?) = object : MessagingUtils() {
        override suspend fun produce() = block()
    }.createFlow()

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
