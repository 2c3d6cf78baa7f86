/*
 * Holds the availability screen's state: the chosen item, the stores an orders check returns, the
 * search and favourites filters, and pickup preparation. loadAvailability collects ordersFlow and,
 * for each location, runs an orders check whose flattened stores go into storesFlow; combinedState
 * joins them with queryFlow and favoritesOnlyFlow into a filtered store list. selectStore prepares
 * pickup for the item loadAvailability stored and reports loading, then success or error, on
 * pickupStates. focusStore records a store id and announces it on storeIdEvents.
 */
package app.availability

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartLimitReached
import app.cart.CheckoutPreparer
import app.cart.Error
import app.cart.PreparedPickupCheckout
import app.cart.Success
import app.data2.AccountRepository
import app.data2.FavoriteStoreRepository
import app.data2.OrderCheckCall
import app.data2.OrdersRepository
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.OrderItemStore
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ItemAvailabilityViewModel(
    private val accountRepository: AccountRepository,
    val ordersRepository: OrdersRepository,
    val storesRepository: FavoriteStoreRepository,
    private val preparePickupCheckoutUseCase: CheckoutPreparer
) : ViewModel() {

    /**
     * Replay keeps the latest query for combine, which emits only after each of its sources has
     * emitted; init seeds it with an empty query.
     */
    val queryFlow = MutableSharedFlow<CharSequence>(replay = 1)
    /**
     * Seeded with false so combine can start before any favourites toggle.
     */
    private val favoritesOnlyFlow = MutableSharedFlow<Boolean>(replay = 1)
        .apply { tryEmit(false) }
    private val selectedItemFlow = MutableStateFlow<Item?>(null)
    private val storesFlow = MutableSharedFlow<Resource<List<OrderCheckResponseStore>>>(replay = 1)
    /**
     * Replay 1 hands a location sent before loadAvailability starts collecting to that collector;
     * the extra slot lets the fragment's tryEmit succeed without suspending.
     */
    val ordersFlow = MutableSharedFlow<Location?>(replay = 1, extraBufferCapacity = 1)
    private val availabilityFlow = MutableSharedFlow<Resource<List<OrderCheckResponseStore>>>(extraBufferCapacity = 1)
    val availabilityStates = availabilityFlow.asSharedFlow()
    /**
     * pickupFlow and storeFlow keep no replay, so values emitted while nobody collects are lost.
     */
    private val pickupFlow = MutableSharedFlow<Resource<PreparedPickupCheckout>>(extraBufferCapacity = 1)
    val pickupStates = pickupFlow.asSharedFlow()
    private val storeFlow = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val storeStates = storeFlow.asSharedFlow()

    val eventFlow = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)
    val eventStates = eventFlow.asSharedFlow()

    val combinedState = combine(queryFlow, favoritesOnlyFlow,
        storesFlow.transformLatest {
        if (it.data != null) {
            emit(it)
        }
    }) { query, favoritesOnly, itemz ->
        val itemsX: List<OrderCheckResponseStore> = itemz.data ?: emptyList()

        val itemsY = itemsX.filter {
            // Favourites off keeps every store; favourites on keeps only stores flagged
            // isFavorite.
            !(favoritesOnly && !it.isFavorite)
        }

        // Every word of the query must occur somewhere in the store name, in any order
        val usablePattern = query.toString()
            .replace("*", " ")
            .replace("+", " ")
            .replace("?", " ")
            .replace("/", " ")
            .replace(".", " ")
            .replace("^", " ")
            .replace("(", " ")
            .replace(")", " ")
            .replace("&", " ")
            .split(",", " ")
        usablePattern.map { it.trim() }
        // Each word becomes a lookahead: the query red shop gives (?=.*red)(?=.*shop), matched
        // case-sensitively; doubled spaces give an empty word whose (?=.*) always holds.
        val patternString = usablePattern.joinToString(")(?=.*", "(?=.*", ")")
        // Characters left unreplaced, such as [, can still make an invalid pattern; then the
        // fallback regex is used.
        val searchQueryFilter = try {
            Regex(patternString)
        } catch (e: Throwable) {
            Regex("")
        }
        itemz.map(itemsY.filter {
            searchQueryFilter.containsMatchIn(it.name)
        })
    }

    init {
        queryFlow.tryEmit("")
    }

    private var availabilityJob: Job? = null

    /**
     * The stores that have [item] (orders/check for its one line, at its quantity), checked again
     * for each location the screen sends to [ordersFlow] (null when none is known). [item] is also
     * the one a store's pickup is prepared for.
     */
    fun loadAvailability(item: Item) {
        selectedItemFlow.value = item
        // Only the latest item's checks feed storesFlow; a previous collection is cancelled first.
        availabilityJob?.cancel()
        availabilityJob = viewModelScope.launch {
            // collectLatest cancels an unfinished check when a new location arrives.
            ordersFlow.collectLatest { location ->
                val line = OrderItemStore(item.id, item.quantityInCart, false, false)
                OrderCheckCall(ordersRepository, null, location, false, false, null, null, null, listOf(line))
                    .createFlow().collect { resource ->
                        val lists = (resource.data as OrderCheckResponseList?)?.storesLists
                        // Stores of all lists are flattened into one; with no lists the data is
                        // null and combinedState skips it.
                        storesFlow.emit(resource.map(lists?.flatMap { it.stores }))
                    }
            }
        }
    }

    /**
     * Set on every call and cleared only on Success, so it stays after a cart limit or an error.
     */
    private var pendingOrderId: Long? = null
    fun selectStore(id: Long, isReserved: Boolean) {
        pendingOrderId = id

        // With no item loaded nothing is emitted, though pendingOrderId is already set.
        val order = selectedItemFlow.value ?: return
        viewModelScope.launch {
            pickupFlow.emit(Resource.loading())

            when(val result = preparePickupCheckoutUseCase.prepareCheckout(order, id, isReserved)) {
                is Success -> {
                    pendingOrderId = null
                    pickupFlow.emit(Resource.success(result.data))
                }
                is CartLimitReached -> {
                    storeFlow.emit(result.item)
                    // A success without data: the updater then only hides progress, while
                    // storeStates carries the item that hit the limit.
                    pickupFlow.emit(Resource.success())
                }
                is Error -> {
                    pickupFlow.emit(Resource.error(result.throwable))
                }
            }
        }
    }

    /** The list's favourite click: saves the store's flag and reports it (MultiStepTask case 0). */
    fun setFavoriteStore(store: FavoriteStore) {
        viewModelScope.launch(block = MultiStepTask(0, null, this, store) as suspend CoroutineScope.() -> Unit)
    }

    /** The store last tapped in the map sheet's list (app.ui.list.CheckoutLambda). */
    var selectedStoreId: Long? = null

    /** The ids of the stores tapped there; the buffer lets the tap's tryEmit succeed without suspending. */
    val storeIdEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /** The list's map click: the store is recorded and announced as a tap in the map sheet's list is. */
    fun focusStore(store: OrderCheckResponseStore) {
        selectedStoreId = store.storeId
        storeIdEvents.tryEmit(store.storeId)
    }
}
