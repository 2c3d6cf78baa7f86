package app.checkout3

import app.data2.OrderCheckCall

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyroren.pz.valueobject.CartItem
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.CreatedOrder
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.OrderCheckResponseItem
import com.cyroren.pz.valueobject.OrderCheckResponseItemList
import com.cyroren.pz.valueobject.PaymentType
import com.cyroren.pz.valueobject.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import android.app.Activity
import app.chat.util.MessagingUtils
import app.data2.PaymentTypesRequest
import com.cyroren.pz.ui.order_make.CheckoutPayment
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.PickupDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import spay.sdk.api.PaymentResult

import app.data2.AuthPreferences
import app.data2.DeliveryAddressSaver
import app.data2.ItemsRepository
import app.data2.OrdersRepository
import app.data2.ParametersRepository
import app.data2.RegionsRepository
import app.data2.SessionRepository

import app.checkout3.OrderRequest
import com.cyroren.pz.valueobject.OrderBanner
import order.Order

class CheckoutViewModel(
    val ordersRepository: OrdersRepository,
    val addressesRepository: DeliveryAddressSaver,
    sharedPreferences: AuthPreferences,
    val clientRepository: SessionRepository,
    itemsRepository: ItemsRepository,
    regionsRepository: RegionsRepository,
    parametersRepository: ParametersRepository,
    val savedStateHandle: SavedStateHandle
) :
    ViewModel() {
    /**
     * With no replay and one extra slot, tryEmit succeeds without suspending while the slot is
     * free. Requests sent when nothing is collecting are lost.
     */
    val orderCheckRequests = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val storeId = savedStateHandle.getStateFlow<Long?>("store_id", null)
    val itemsFlow = savedStateHandle.getStateFlow<List<CartItem>>("items", emptyList())
    val spAvailable = savedStateHandle.getStateFlow("sp_available", false)

    /**
     * Store and items are read when a request arrives, not when they change, so a check only runs
     * on an explicit request. A newer request cancels the check still in progress.
     */
    val orderCheck = orderCheckRequests.flatMapLatest {
        OrderCheckCall(ordersRepository, storeId.value, null, false, false, null, null, null, itemsFlow.value).createFlow()
    }

    /**
     * Resources without data are dropped, so this stays at the initial loading value until the
     * first client with data arrives.
     */
    val userFlow: StateFlow<Resource<Client>> = clientRepository.searchItems(null)
        .filter { it.data != null }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, Resource.loading())

    val regionParamsFlow = regionsRepository
        .citiesDao
        .getStore()
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)


    /**
     * Stays "" until the parameter arrives with non-null data.
     */
    val storagePeriodText = parametersRepository.observeParameters("ORDER_STORAGE_PERIOD_TEXT")
        .mapNotNull { it.data }
        .map { it.value }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, "")

    init {
        // Параметр запускается сразу, но его значение не хранится
        parametersRepository.observeParameters("ONLINE_PAYMENT_SUM")
            .mapNotNull { it.data }
            .map { it.value }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
    }

    val paymentType = MutableStateFlow<PaymentType?>(null)

    val orderAttempts = OrderAttemptCounter(0).apply {
        // Attempt ids start at 1.
        nextId = 1L
    }

    val currentOrderId = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /**
     * A new order id cancels collection of the previous order's status.
     */
    val showCancelBottomDialog = currentOrderId.flatMapLatest { id ->
        ordersRepository.orderStatus(id)
    }

    val sBer = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val paymentFactory = sBer.flatMapLatest { id ->
        ordersRepository.getPaymentFactory(id)
    }

    val createYaSubscribeId = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    val flocktoryBanner = savedStateHandle.getStateFlow<OrderBanner?>(
        "flocktory_banner",
        null
    )

    val eventInterfaceCreateOrder = MutableStateFlow<Resource<Unit>>(
        Resource.success(null)
    )

    val createOrderState = eventInterfaceCreateOrder.asStateFlow()

    /**
     * Each request reaches exactly one collector. Because of flatMapLatest, a newer request
     * cancels an order creation still in progress.
     */
    val createNewOrder = Channel<OrderRequest>(Channel.BUFFERED)

    /**
     * Eager start makes requests be consumed even while the UI is not collecting. The value is
     * null until the first result.
     */
    val orderResult =
        createNewOrder.receiveAsFlow().flatMapLatest { request ->
            // A finished attempt (placed or refused) is released, so that the order can be sent again.
            ordersRepository.createOrder(request).onEach { if (!it.isLoading) orderAttempts.release(request.attempt.id) }
        }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)


    val invoiceOrderId = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    val invoice = invoiceOrderId.flatMapLatest { id ->
        ordersRepository.checkout(id)
    }

    fun createOrder(
        addressId: String?,
        storeId: Long?,
        timeSlotId: Long?,
        items: List<OrderCheckResponseItemList>,
        paymentTypePosition: Int,
        deliveryCost: String?,
        promocode: String
    ) {
        val value = paymentType.value

        // Генерируем уникальный номер текущей попытки заказа
        val attempt = synchronized(orderAttempts) {
            val pendingAttemptId = orderAttempts.currentId
            if (pendingAttemptId != null) {
                // Иная попытка заказа в процессе
                return
            }

            // Post-increment: the first attempt gets 1, the next gets 2.
            val attemptId = orderAttempts.nextId++

            orderAttempts.currentId = attemptId

            CheckoutOrderAttempt(
                attemptId,
                value?.copy()
            )
        }

        // Отослать запрос на создание заказа
        if (createNewOrder.trySend(
                OrderRequest(
                    attempt,
                    Order().apply {
                        deliveryAddressId = addressId
                        this.storeId = storeId
                        this.timeSlotId = timeSlotId
                        this.items = items
                        this.paymentTypePosition = paymentTypePosition
                        paymentSystem = deliveryCost
                        this.promocode = promocode
                    }
                )
            ).isFailure
        ) {
            // Отменить попытку заказа и разрешить сделать новую
            orderAttempts.release(attempt.id)
        }
    }

    @JvmName("paymentTypeValue") fun getPaymentType(): PaymentType? = paymentType.value

    /** The current city (its bonus program decides whether bonuses can be spent). */
    val city: StateFlow<City?> = clientRepository.citiesDao.getStore()
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)

    /** The client form as last edited, and the certificate email. */
    val clientForm = MutableStateFlow<ClientFormData?>(null)
    val certificateEmail = MutableStateFlow("")

    fun onClientFormChanged(form: ClientFormData) {
        clientForm.value = form
    }

    fun onCertificateEmailChanged(email: String) {
        certificateEmail.value = email
    }

    fun onPaymentTypeSelected(type: PaymentType?) {
        paymentType.value = type
    }

    /** A partly filled profile is saved from the form before the order is sent; a newer save cancels the one in progress. */
    val clientUpdates = MutableSharedFlow<Client>(extraBufferCapacity = 1)
    val clientUpdateResult = clientUpdates.flatMapLatest { clientRepository.updateClient(it) }

    /** The order button shows progress while the profile is being saved. */
    val loading = clientUpdateResult.map { it.isLoading }

    /** Phone numbers of unauthorized clients to confirm before ordering. */
    val phoneConfirmRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Orders just created (the screen emits them before payment or navigation). */
    val createdOrders = MutableSharedFlow<List<CreatedOrder>>(replay = 1)

    /** The pickup store's pickup date (seconds), as the screen received it. */
    val pickupDateUpdates = MutableSharedFlow<Long?>(replay = 1)

    /** Gift-certificate orders to send. */
    val certificateOrderRequests = MutableSharedFlow<CertificateOrderRequest>(extraBufferCapacity = 1)

    /**
     * Merges all lists by item id and sums availableItems, e.g. id 5 with 2 and 3 gives
     * CartItem(5, 5). Writing "items" updates itemsFlow, so later checks use these quantities.
     * Empty input stores an empty list.
     */
    fun freezeItems(items: List<OrderCheckResponseItemList>) {
        val byId = items
            .flatMap(OrderCheckResponseItemList::items)
            .groupBy(OrderCheckResponseItem::id)


        val cartItems = byId.map { (id, items) ->
            CartItem(id, items.sumOf { it.availableItems })
        }
        savedStateHandle["items"] = cartItems
    }

    /**
     * The payment types offered for the pickup store, its pickup date and the items, loaded again
     * for each pickup date the screen receives; only loaded lists reach the screen.
     */
    @Suppress("UNCHECKED_CAST")
    val paymentTypes: Flow<List<PaymentType>> = pickupDateUpdates.flatMapLatest { date ->
        PaymentTypesRequest(storeId.value, date, itemsFlow.value, spAvailable.value, ordersRepository).createFlow()
    }.mapNotNull { it.data as List<PaymentType>? }

    /** The pickup store's row of each order check: its amounts and the bonuses that may be spent. */
    val orderSummary: Flow<OrderCheckResponseStore> = orderCheck.mapNotNull { resource ->
        (resource.data as OrderCheckResponseList?)?.storesLists
            ?.flatMap { it.stores }
            ?.firstOrNull { it.storeId == storeId.value }
    }

    /** The pickup store's pickup dates, read for each store chosen; a failed read shows none. */
    @Suppress("UNCHECKED_CAST")
    val deliveryTimes: Flow<List<PickupDate>> = storeId.filterNotNull().flatMapLatest { id ->
        object : MessagingUtils() {
            override suspend fun produce(): Any =
                ordersRepository.apiService.getPickupDates(hashMapOf<String, Any>("store_id" to id)).list
        }.createFlow()
    }.mapNotNull { it.data as List<PickupDate>? }

    /**
     * Each gift-certificate order sent (a newer one cancels the one in progress): the created
     * order as a one-item list, as the screen reads order results.
     */
    @Suppress("UNCHECKED_CAST")
    val certificateOrderResult: Flow<Resource<List<CreatedOrder>>> = certificateOrderRequests.flatMapLatest { request ->
        object : MessagingUtils() {
            override suspend fun produce(): Any = listOf(
                ordersRepository.apiService.createOrderWIthCertificate(
                    hashMapOf<String, Any?>(
                        "uuid" to request.orderGuid,
                        "items" to request.certificates.items,
                        "email" to request.email,
                        "payment_token" to request.paymentToken,
                    )
                )
            )
        }.createFlow() as Flow<Resource<List<CreatedOrder>>>
    }

    /** The outcome of each payment the screen started (payment form, SBP, SberPay), for the payment status screen. */
    val paymentResults = MutableSharedFlow<PaymentResult>(extraBufferCapacity = 1)

    /** The payment form closed: paid when it finished with RESULT_OK, cancelled otherwise. */
    fun onPaymentFormResult(resultCode: Int) {
        paymentResults.tryEmit(if (resultCode == Activity.RESULT_OK) PaymentResult.Success else PaymentResult.Cancel)
    }

    /** The SBP dialog closed: the bank's answer comes later, so the payment is in processing. */
    fun onSbpPaymentResult(dismissed: Unit) {
        paymentResults.tryEmit(PaymentResult.Processing)
    }

    /** The SberPay payment of [payment] ended, paid or not. */
    fun onSPayPaymentResult(payment: CheckoutPayment, isPaid: Boolean) {
        paymentResults.tryEmit(if (isPaid) PaymentResult.Success else PaymentResult.Error)
    }
}
