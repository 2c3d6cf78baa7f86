package app.itemdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.OperatorFlow
import app.checkout.SuspendBlock
import app.checkout.SwitchFlow
import app.data2.AccountRepository
import app.data2.ItemFeedbackRepository
import app.data2.ItemsRepository
import app.data2.ParametersRepository
import app.data2.RegionsRepository
import app.data2.SessionRepository
import app.main.FlowMapper
import app.ui.search.OutcomeEmitter
import app.search.TransformingFlow
import app.ui.cart.ItemsViewModel
import app.ui.search.WrappedFlow
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Response
import com.cyroren.pz.valueobject.Review
import app.data2.ContentFetcher
import app.data2.CartItemsLoader
import com.cyroren.pz.api.base.ClarifyingHint
import com.cyroren.pz.valueobject.ItemOffer
import com.cyroren.pz.valueobject.PropertyValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class ItemDetailViewModel(
    itemsRepository: ItemsRepository,
    itemsFeedbackRepository: ItemFeedbackRepository,
    regionsRepository: RegionsRepository,
    accountRepository: AccountRepository,
    parametersRepository: ParametersRepository,
    clientRepository: SessionRepository,
    savedStateHandle: SavedStateHandle,
) : ItemsViewModel(
    accountRepository,
    regionsRepository,
    itemsRepository,
    parametersRepository,
    savedStateHandle
) {
    /**
     * Both selections start as null. itemState reads them together, so changing either one starts
     * a new item load.
     */
    val selectedItem = MutableStateFlow<Any?>(null)
    val selectedRegion = MutableStateFlow<Any?>(null)
    val isRefreshing = MutableStateFlow(false)

    // Reloaded whenever the selected item or region changes
    val itemState =
        OperatorFlow(arrayOf<Flow<*>>(selectedItem, selectedRegion), 4)
            .transformLatest(
            SuspendBlock(FilterUpdateLambda(this))
        ).stateIn(
        viewModelScope + Dispatchers.Default,
        SharingStarted.Lazily,
        Resource.loading<Any?>()
    )

    init {
        // Property initializers and init blocks run in declaration order. This block runs after
        // itemState is set, but before relatedState and every property below exist, so it must not
        // touch them.
        clientRepository.searchItems(null)
        MutableSharedFlow<Any?>(1, 5)
    }

    val relatedState = MutableStateFlow<Any?>(Resource.loading<Any?>()).asStateFlow()
    val actionEvents = MutableSharedFlow<Any?>(1, 4)
    /**
     * Each action event starts new feedback work on the latest event. Until the first result
     * arrives, the state stays at loading.
     */
    val feedbackState =
        actionEvents.transformLatest(ItemDataLambda(0, this)).stateIn(
        viewModelScope + Dispatchers.Default,
        SharingStarted.Lazily,
        Resource.loading<Any?>()
    )
    /**
     * The mutable flow stays private to this class's writes. Observers get it only through the
     * read-only parametersState.
     */
    val parametersFlow = MutableStateFlow<Any?>(Resource.loading<Any?>())
    val parametersState = parametersFlow.asStateFlow()

    /**
     * These three have no initializer. The init below assigns them, and it must come after
     * itemState because every chain starts from it.
     */
    val employeeDiscountViewState: StateFlow<Any?>
    val analogsState: StateFlow<Any?>
    val itemListState: StateFlow<Any?>

    init {
        val regionFlow =
            FlowMapper(itemState, 3).transformLatest(
            ResourceLambda(0, regionsRepository)
        )
        val wrappedRegionFlow = WrappedFlow(regionFlow, 5)
        // regionAwareState starts as null. The discount and analogs states are built from it and
        // also start as null, so consumers must handle null until a region-aware value arrives.
        val regionAwareState =
            SwitchFlow(wrappedRegionFlow, this, 17).stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.Lazily,
            null
        )
        employeeDiscountViewState =
            regionAwareState.transformLatest(ItemDataLambda(1, this)).stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.Lazily,
            null
        )
        analogsState =
            regionAwareState.transformLatest(OutcomeEmitter(3, 10, null)).stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.Lazily,
            null
        )
        val mappedItemFlow = FlowMapper(itemState, 4)
        val operatorFlow = OperatorFlow(mappedItemFlow, 26)
        val itemListFlow =
            WrappedFlow(operatorFlow, 5).transformLatest(
            ItemDataLambda(2, this)
        )
        // The list starts as an empty list rather than null, so the UI can render an empty list
        // before the first load.
        itemListState =
            TransformingFlow(itemListFlow, 4).stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.Lazily,
            emptyList<Any?>()
        )
    }

    /**
     * The displayed item's reviews answer (items/feedback, the first 255, with their total), loaded
     * again for each new item; null until it arrives, and the last one stays when a load fails.
     */
    @Suppress("UNCHECKED_CAST")
    val reviewsAnswer: StateFlow<Response<Review>?> = itemState
        .mapNotNull { ((it as Resource<*>).data as Item?)?.id }
        .distinctUntilChanged()
        .transformLatest { id -> emitAll(ContentFetcher(itemsFeedbackRepository, id, 1).createFlow()) }
        .mapNotNull { it.data as Response<Review>? }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Lazily, null)

    /** The displayed item's reviews: an empty list until they arrive. */
    val reviews: StateFlow<List<Review>> = reviewsAnswer
        .mapNotNull { it?.items }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Lazily, emptyList())

    /** Ids of the items this card has shown, in the order they were shown. */
    val viewHistory = mutableListOf<Long>()

    /** Short texts for the screen to show (a failed related-items load's error). */
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Changed items for the card to apply; null is skipped by the screen. */
    val itemUpdates = MutableSharedFlow<Item?>(extraBufferCapacity = 1)

    private val relatedItems = MutableStateFlow<List<Item>>(emptyList())

    /** Items related to the displayed one (items/related), empty until [loadRelated] gets them. */
    val offers: StateFlow<List<Item>> = relatedItems.asStateFlow()

    private var relatedJob: Job? = null

    /** Loads the items related to [itemId] into [offers]; a failure's text goes to [messages] and the last list stays. */
    @Suppress("UNCHECKED_CAST")
    fun loadRelated(itemId: Long) {
        relatedJob?.cancel()
        relatedJob = viewModelScope.launch {
            CartItemsLoader(listOf(itemId), itemsRepository).createFlow().collect { result ->
                if (result.status == Resource.Status.SUCCESS) {
                    relatedItems.value = result.data as List<Item>? ?: emptyList()
                } else if (result.status == Resource.Status.ERROR) {
                    result.error?.message?.let { messages.tryEmit(it) }
                }
            }
        }
    }

    /**
     * The promotions the displayed item takes part in (items/offers), loaded again for each new
     * item; an empty list until they arrive, and the last list stays when a load fails.
     */
    @Suppress("UNCHECKED_CAST")
    val actions: StateFlow<List<ItemOffer>> = itemState
        .mapNotNull { ((it as Resource<*>).data as Item?)?.id }
        .distinctUntilChanged()
        .transformLatest { id -> emitAll(ContentFetcher(itemsRepository, id, 2).createFlow()) }
        .mapNotNull { it.data as List<ItemOffer>? }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Lazily, emptyList())

    /** Hints for the card; nothing in the item's data carries any, so the list stays empty. */
    val hints: StateFlow<List<ClarifyingHint>> = MutableStateFlow<List<ClarifyingHint>>(emptyList()).asStateFlow()

    /** Taps on the card's title row action. */
    val menuClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The option last chosen on the card, null until one is. */
    val selectedOption = MutableStateFlow<PropertyValue?>(null)

    /** Properties the user opened (inline or as a screen of their own). */
    val propertyRequests = MutableSharedFlow<PropertyValue>(extraBufferCapacity = 1)

    /** Promotions the user tapped. */
    val actionRequests = MutableSharedFlow<ItemOffer>(extraBufferCapacity = 1)

    /** Hints the user tapped. */
    val hintRequests = MutableSharedFlow<ClarifyingHint>(extraBufferCapacity = 1)

    /** Records a tap on the title row action in [menuClicks]. */
    fun onMenuClick(click: Unit) {
        menuClicks.tryEmit(click)
    }

    /** Makes [option] the [selectedOption]. */
    fun selectOption(option: PropertyValue) {
        selectedOption.value = option
    }

    /** Sends the opened [property] to [propertyRequests]. */
    fun openProperty(property: PropertyValue) {
        propertyRequests.tryEmit(property)
    }

    /** Sends the tapped [action] to [actionRequests]. */
    fun onActionClick(action: ItemOffer) {
        actionRequests.tryEmit(action)
    }

    /** Sends the tapped [hint] to [hintRequests]. */
    fun onHintClick(hint: ClarifyingHint) {
        hintRequests.tryEmit(hint)
    }
}
