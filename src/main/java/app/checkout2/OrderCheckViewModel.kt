package app.checkout2

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.FavoriteStoreRepository
import app.data2.OrdersRepository
import app.data2.RegionsRepository
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.OrderCheckSort
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class OrderCheckViewModel(
    val ordersRepository: OrdersRepository,
    val storesRepository: FavoriteStoreRepository,
    regionsRepository: RegionsRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Values in SavedStateHandle survive process recreation. "is_today" is written by
     * OrderCheckSwitchAction and feeds isTodayFlow.
     */
    val promocodeFlow = savedStateHandle.getStateFlow<String?>("ARGS_PROMOCODE", null)
    val cartCheckFlow = savedStateHandle.getStateFlow<CartCheck?>("ARGS_CART_CHECK", null)
    val selectedStoreState = MutableStateFlow<OrderCheckResponseStore?>(null)
    val selectedStore = selectedStoreState.asStateFlow()
    val queryFlow = savedStateHandle.getStateFlow("query", "")
    val hasAllItemsFlow = savedStateHandle.getStateFlow("has_all_items", false)
    val isTodayFlow = savedStateHandle.getStateFlow("is_today", false)
    val sortFlow = savedStateHandle.getStateFlow("sort", OrderCheckSort.PRICE)
    val pickupDateFlow = savedStateHandle.getStateFlow<String?>("current_pickup_date", null)

    /**
     * No replay and one buffer slot, so tryEmit succeeds without suspending. orderCheckState
     * subscribes eagerly, so reloads are not dropped.
     */
    val reloadRequests = MutableSharedFlow<Location?>(0, 1)
    val cartUpdates = MutableSharedFlow<FavoriteStore>(extraBufferCapacity = 1)
    val storeUpdates = MutableSharedFlow<OrderCheckResponseStore>(extraBufferCapacity = 1)
    val errorEvents = MutableSharedFlow<OrderCheckResponseStore>(extraBufferCapacity = 1)

    /**
     * Each new location cancels the running check. Each resource from the check then cancels the
     * previous query filtering.
     */
    val orderCheckState: StateFlow<Resource<*>> = reloadRequests
        .transformLatest<Location?, Resource<*>> { location ->
            OrderCheckFlowCollector(this@OrderCheckViewModel, 0).invoke(this, location)
        }
        .transformLatest<Resource<*>, Resource<*>> { resource ->
            OrderCheckFlowCollector(this@OrderCheckViewModel, 1).invoke(this, resource)
        }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, Resource.loading<Any?>())

    val otherFlow = regionsRepository.citiesDao.assembleList()
        .combine(orderCheckState.map { it.data }) { regions, data -> regions to data }

    val navigationEvents = MutableSharedFlow<OrderCheckResponseStore?>(0, 1)
    val navigationFlow = navigationEvents.asSharedFlow()

    /** The form of CheckOrderFragment: the phone typed, the address picked, the place last loaded. */
    val phone = MutableStateFlow("")
    val address = MutableStateFlow<IxvaRen?>(null)
    val addressText = address.map { it?.address.orEmpty() }
    private var location: Location? = null

    /** The check's failures as text, and the form's errors as string ids (both shown as toasts). */
    val messages = orderCheckState.filter { it.isError }.map { it.error?.message.orEmpty() }
    val errors = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Runs the check at [location] (null: without a place). */
    fun load(location: Location?) {
        this.location = location
        reloadRequests.tryEmit(location)
    }

    /** Runs the check again at the last place, once a check has loaded. */
    fun refresh() {
        if (orderCheckState.value.data != null) reloadRequests.tryEmit(location)
    }

    /** A phone needs its 11 digits (the "+7 (XXX) XXX-XX-XX" form the other phone fields check). */
    fun validatePhone(): Boolean {
        val valid = phone.value.count(Char::isDigit) == 11
        if (!valid) errors.tryEmit(R.string.error_phone_length_not_valid)
        return valid
    }

    /** The order going on from the choice, at its store: CheckOrderFragment then closes the screen. */
    val orderCreated = MutableSharedFlow<OrderCheckResponseStore>(extraBufferCapacity = 1)

    /** With a valid phone and a selected store, the order goes on there (orderCreated); with none, nothing. */
    fun checkOrder() {
        if (validatePhone()) selectedStore.value?.let { orderCreated.tryEmit(it) }
    }

    /** The check-order map's pins: every store of the check result, and their points for the camera. */
    val storesResource: Flow<Resource<List<OrderCheckResponseStore>>> = orderCheckState.map { resource ->
        resource.map((resource.data as OrderCheckResponseList?)?.storesLists?.flatMap { it.stores })
    }
    val mapPoints = storesResource.map { resource -> resource.data?.mapNotNull { it.point } }
    val selectedAddress = address

    /** A store's availability asked from the map sheet, as the list's availability click does. */
    fun selectStore(store: OrderCheckResponseStore) {
        errorEvents.tryEmit(store)
    }

    /** The map sheet's favourite click: flips the store's flag and saves it, as the list does. */
    fun setFavoriteStore(store: OrderCheckResponseStore) {
        store.isFavorite = !store.isFavorite
        addFavoriteStore(FavoriteStore(store.storeId, store.name, store.isFavorite))
    }

    /** Ordering at a store picked on the map, as the list's select does. */
    val storeClickHandler = StoreClickHandler(this)

    /**
     * Saves the store's favourite flag (synced when signed in), then passes it to the list and the
     * map, which update the store's flag.
     */
    fun addFavoriteStore(store: FavoriteStore) {
        viewModelScope.launch(Dispatchers.IO) {
            storesRepository.pushFavoriteStore(store)
            cartUpdates.emit(store)
        }
    }

}

/** Orders at [handle]'s store: storeUpdates, which the list's select feeds too. */
class StoreClickHandler(private val viewModel: OrderCheckViewModel) {
    fun handle(store: OrderCheckResponseStore) {
        viewModel.storeUpdates.tryEmit(store)
    }
}
