/*
 * Holds the main screen's state as coroutine flows, all built once in init. These include
 * repository streams, one-shot event channels for toasts, dialogs and navigation, and plain state
 * holders for the query, the refreshing flag and the counter. The banner, notification and
 * item-detail streams come from trigger flows: transformLatest turns each trigger value into
 * mainViewModelTask case 0, 1 or 2, and the debounced account stream uses case 3. A new trigger
 * cancels the work started for the previous one. Init also starts the one-time start-up work on
 * viewModelScope, and setPolling then starts or cancels loadJob.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.createFlow
import app.async.AppCoroutine
import app.checkout.SwitchFlow
import app.data2.AccountRepository
import app.data2.AuthContext
import app.data2.CachedListMediator
import app.data2.ReminderRepository
import app.data2.ItemsRepository
import app.data2.NotificationRepository
import app.data2.OrdersRepository
import app.data2.ParametersRepository
import app.data2.PreferencesRepository
import app.data3.AdvertBannerDao
import app.data3.ConnectionQuery
import push.token.PushTokenFetcher
import app.referral.ActionCoroutine
import app.search.TransformingFlow
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Resource
import com.yandex.metrica.YandexMetrica
import unnamed.SuspendWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class MainViewModel(
    appRepository: NotificationRepository,
    advertBannerDao: AdvertBannerDao,
    accountRepository: AccountRepository,
    clientRepository: AuthContext,
    itemsRepository: ItemsRepository,
    preferencesRepository: PreferencesRepository,
    pushTokenId: PushTokenFetcher,
    ordersRepository: OrdersRepository,
    reminderRepository: ReminderRepository,
    parametersRepository: ParametersRepository,
) : ViewModel() {

    val ordersRepository: OrdersRepository

    val reminderRepository: ReminderRepository

    val appRepository: NotificationRepository

    val preferencesRepository: PreferencesRepository

    val advertBannerDao: AdvertBannerDao

    val itemsRepository: ItemsRepository

    val clientRepository: AuthContext

    val pushTokenId: PushTokenFetcher

    /**
     * Started by setPolling(true), cancelled on every setPolling call, and null after
     * setPolling(false).
     */
    var loadJob: Job? = null

    /**
     * Starts false and is written only by setPolling; loggedInFlow is its read-only view.
     */
    val loggedInState: MutableStateFlow<Boolean>

    val loggedInFlow: StateFlow<Boolean>

    /**
     * Banner trigger with no replay and one buffer slot, so an event emitted while nothing
     * collects the banner stream is lost.
     */
    val pendingEvents: MutableSharedFlow<Unit>

    val resourceState: SwitchFlow

    val isAuthorized: StateFlow<Boolean>

    /**
     * Cart query stream, re-run whenever Room reports a change to the cart_items table.
     */
    val cartItems: Flow<*>

    val parameters: Flow<*>

    val notifications: SharedFlow<Any?>

    /**
     * Item-detail requests as (itemId, hitId, advertId), with no replay and one buffer slot.
     */
    private val requests: MutableSharedFlow<Triple<Long?, String?, String?>>

    /**
     * Not shared, so each collector runs its own transformLatest and receives every request
     * emitted while it collects.
     */
    val itemDetails: Flow<Any?>

    /**
     * Toast, dialog and navigation channels have no replay: an event sent with no collector is
     * lost, and a late subscriber never sees an old one.
     */
    val toastChannel: MutableSharedFlow<String>

    val toasts: SharedFlow<String>

    val dialogChannel: MutableSharedFlow<Int>

    val dialogs: SharedFlow<Int>

    val navigationChannel: MutableSharedFlow<Any>

    val navigation: SharedFlow<Any>

    /**
     * Starts empty; init copies a stored, non-empty install referrer into it.
     */
    val queryState: MutableStateFlow<String>

    val refreshing: MutableStateFlow<Boolean>

    /**
     * Backing state for ordersCount; counterState is its read-only view.
     */
    val counter: MutableStateFlow<Int>

    val counterState: StateFlow<Int>

    /** The orders count, as the start-up load writes it. */
    val ordersCount: MutableStateFlow<Int> get() = counter

    init {
        this.appRepository = appRepository
        this.advertBannerDao = advertBannerDao
        this.clientRepository = clientRepository
        this.itemsRepository = itemsRepository
        this.preferencesRepository = preferencesRepository
        this.pushTokenId = pushTokenId
        this.ordersRepository = ordersRepository
        this.reminderRepository = reminderRepository
        this.loggedInState = MutableStateFlow(false)
        this.loggedInFlow = loggedInState.asStateFlow()
        this.pendingEvents = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
        // A new pending event cancels a banner load that is still running and starts case 0 again.
        val bannerFlow = pendingEvents.transformLatest<Unit, Any?> { mainViewModelTask(0, this, it) }
        this.resourceState = SwitchFlow(
            SwitchFlow(FlowMapper(bannerFlow, 0), this, 10),
            AppCoroutine(this, null, 9),
            3
        )
        // Eager sharing on IO keeps the latest account state from creation on; the value is false
        // until the first emission arrives.
        this.isAuthorized = accountRepository.observeAccount()
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, false)
        this.cartItems = createFlow(
            itemsRepository.itemsDao.database,
            false,
            arrayOf("cart_items"),
            ConnectionQuery(19)
        )
        // Parameter list built by CachedListMediator from the parameters repository and its DAO.
        this.parameters = CachedListMediator(
            parametersRepository,
            parametersRepository.fetchHelperDao,
            Parameter::class,
            4
        ).asFlow()
        // The one replayed event reaches the update check, which subscribes only once the main
        // screen collects notifications, after init has emitted it.
        val refreshEvents = MutableSharedFlow<Unit>(replay = 1)
        // Lazily starts the update check with the first collector and keeps it running in
        // viewModelScope after that; with replay 0, later collectors see only new results.
        this.notifications = refreshEvents.transformLatest<Unit, Any?> { mainViewModelTask(1, this, it) }
            .shareIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, 0)
        this.requests = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
        // Each request cancels the detail fetch for the one before it and runs case 2 with the
        // triple.
        this.itemDetails = requests.transformLatest<Triple<Long?, String?, String?>, Any?> {
            mainViewModelTask(2, this, it)
        }
        this.toastChannel = MutableSharedFlow(extraBufferCapacity = 1)
        this.toasts = toastChannel.asSharedFlow()
        this.dialogChannel = MutableSharedFlow(extraBufferCapacity = 1)
        this.dialogs = dialogChannel.asSharedFlow()
        this.navigationChannel = MutableSharedFlow(extraBufferCapacity = 1)
        this.navigation = navigationChannel.asSharedFlow()
        this.queryState = MutableStateFlow("")
        this.refreshing = MutableStateFlow(false)
        this.counter = MutableStateFlow(0)
        this.counterState = counter.asStateFlow()
        // An account value passes only after 5000 ms with no newer value: values at 0 s and 3 s
        // yield one value, the second, at 8 s.
        val authorized = accountRepository.observeAccount().debounce(5000L)
        // The latest debounced account value starts case 3 and cancels a client load still
        // running.
        val clientFlow = TransformingFlow(authorized, 11).transformLatest<Any?, Any?> {
            mainViewModelTask(3, this, it)
        }
        // Started eagerly so the client is loaded even without collectors.
        SwitchFlow(SwitchFlow(clientFlow, this, 11), ActionCoroutine(this, null, 6), 3)
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, Resource.loading<Any?>())
        // One push-token refresh at start, using kind 0; setPolling launches kind 1.
        viewModelScope.launch(block = PushTokenRefreshLambda(0, this))
        // The device ID arrives later through DeviceIdListener, which is given this view model.
        YandexMetrica.requestAppMetricaDeviceID(DeviceIdListener(this))
        // The stored install referrer is taken over once and then cleared.
        val referrer = preferencesRepository.prefs.getString("prefs_install_refferer", null)
        // A null or empty referrer leaves queryState empty.
        if (!referrer.isNullOrEmpty()) {
            this.queryState.value = referrer
        }
        // The key is cleared even when nothing was stored; apply writes asynchronously.
        val editor = preferencesRepository.prefs.edit()
        editor.putString("prefs_install_refferer", null)
        editor.apply()
        // The orders counter is loaded once at start (SuspendWorker kind 19).
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = SuspendWorker(this, null, 19) as suspend CoroutineScope.() -> Unit)
        // Emitted after every flow above is built; replay 1 lets tryEmit store the value even with
        // no subscriber.
        refreshEvents.tryEmit(Unit)
    }

    /**
     * Cancels any loadJob before launching a new one, so at most one job from this method is
     * running; false only cancels and clears it.
     */
    fun setPolling(startPolling: Boolean) {
        this.loggedInState.value = startPolling
        if (startPolling) {
            this.loadJob?.cancel()
            this.loadJob = viewModelScope.launch(block = PushTokenRefreshLambda(1, this))
            return
        }

        this.loadJob?.cancel()
        this.loadJob = null
    }

    companion object {
        @JvmStatic
        fun sendLeadRequest(
            mainViewModel: MainViewModel,
            hitId: String?,
            advertId: String?,
        ) {
            // A null item id goes to case 2; tryEmit drops the request if a slow collector has
            // filled the one buffer slot.
            mainViewModel.requests.tryEmit(Triple(null, hitId, advertId))
        }
    }
}
