package app.checkout

import app.data2.RemoteRequest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.CitySyncRepository
import app.data2.DeliveryAddressSaver
import app.data2.SessionRepository
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.OrderDeliveryCost
import ru.alneria.sdk.coordinates.GeoPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

/**
 * Regions are collected eagerly on IO from creation and stay null until the first list arrives.
 */
internal class CheckoutViewModel(
    val deliveryAddressesRepository: DeliveryAddressSaver,
    clientRepository: SessionRepository,
    regionsRepository: CitySyncRepository
) : ViewModel() {

    val clientFlow = clientRepository.searchItems(null)

    // State
    var selectedAddress: DeliveryAddress? = null

    // Events
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * Consumers should use this; the one extra buffer slot lets tryEmit succeed while a subscriber
     * is briefly behind. It carries the screen's CheckoutEvents and the delivery cost's Resources.
     */
    val eventsReadOnly = events.asSharedFlow()

    // Resource tracking
    private val resourceState = MutableSharedFlow<Resource<OrderDeliveryCost>>(replay = 1)
    /**
     * Empty: nothing emits here, so the address form shows (the screen hides it while a cost
     * loads). The cost asked for the chosen address comes as [events] (SubmitDeliveryAddressJob),
     * which replay nothing, so a return to the form does not open the checkout again.
     */
    val resourceFlow = resourceState.asSharedFlow()

    // Regions
    val regionsFlow: StateFlow<List<City>?> = regionsRepository.citiesDao.assembleList()
        .stateIn(
            scope = viewModelScope + Dispatchers.IO,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    // Search
    val searchQueries = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)
    /**
     * transformLatest cancels the previous search when a new query arrives, so only the newest
     * query's results are emitted. With no replay, a query sent before collection starts is
     * dropped.
     */
    val searchResults = searchQueries
        .transformLatest { query ->
            emitAll(RemoteRequest(2, deliveryAddressesRepository, query).createFlow())
        }

    /** The point the address map centres on and pins: the selected address's, put there by [initialize]. */
    val client = MutableSharedFlow<GeoPoint>(replay = 1)

    /** Runs on each creation of the screen's view: the selected address, if any, goes back on the map. */
    fun initialize() {
        selectedAddress?.let { client.tryEmit(GeoPoint(it.latitude, it.longitude)) }
    }
}
