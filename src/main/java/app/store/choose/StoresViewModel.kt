package app.store.choose

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.about.SingleLiveEvent
import app.data2.AuthPreferences
import app.data2.CitySyncRepository
import app.data2.FavoriteStoreRepository
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.Region
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class StoresViewModel(
    regionsRepository: CitySyncRepository,
    preferencesRepository: AuthPreferences,
    val storesRepository: FavoriteStoreRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // UI callbacks
    val singleEvents = SingleLiveEvent<String>()

    /** The list's first section (StoresListFragment): the loaded stores marked as favourite. */
    val regions by lazy { filteredStores.map { it.data?.filter(Store::isFavorite) } }
    val searchQuery = MutableStateFlow("")

    val selectedCity = MutableStateFlow<Region?>(null)
    val selectedCityState: StateFlow<Region?> = selectedCity.asStateFlow()

    // Filter
    val regionId = MutableStateFlow<Long?>(null)
    val cityFilter = MutableStateFlow<Location?>(null)              // selected location (GPS)
    /**
     * Nulls are skipped and a repeated identical location is not emitted again.
     */
    val cityFlow: Flow<Location> = cityFilter
        .filterNotNull()
        .distinctUntilChanged()

    // Items
    val page = MutableStateFlow(0L)

    val combinedStores: StateFlow<Resource<List<Store>?>>

    val filteredStores: Flow<Resource<List<Store>?>>

    val selectedStores: Flow<Pair<Resource<List<Store>?>, Region?>>

    /** Counts the reloads asked for; each new value loads the stores again. */
    private val refreshes = MutableStateFlow(0)

    init {
        // mapLatest cancels a pending getStores when the region, location or page changes. Loading
        // starts only when there are subscribers and begins in the loading state.
        combinedStores =
            combine(regionId, cityFilter, page, refreshes) { regionId, location, page, _ ->
                Triple(regionId, location, page)
            }.mapLatest { (regionId, location, page) -> storesRepository.getStores(regionId, location, page) }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(),
                    initialValue = Resource.loading())

        val nameFilter = StoreNameFilter()
        // Filtering happens after loading, so typing never triggers a new repository request.
        filteredStores = combine(combinedStores, searchQuery) { resource, query -> nameFilter(resource, query) }

        selectedStores = combine(combinedStores, selectedCity) { resource, city -> resource to city }
    }

    /**
     * Replay 0 means a store emitted while nothing is collecting is never delivered. The buffer of
     * one lets an emit proceed without waiting for a slow collector.
     */
    private val events = MutableSharedFlow<Store>(replay = 0, extraBufferCapacity = 1)
    val sharedEvents: SharedFlow<Store> = events.asSharedFlow()

    /** The stores the map shows as pins: the list's (filtered) stores. */
    val cityStores: Flow<List<Store>?> = filteredStores.map { it.data }

    /** The map sheet's "choose" button: the store picked on the map (null with no pin selected). */
    val selectedStore = SingleLiveEvent<Store?>()

    /** The list's search text; stores are filtered by it after loading. */
    fun onAddressChanged(query: String) {
        searchQuery.value = query
    }

    /** A store picked in the list goes out on [sharedEvents]. */
    fun onStoreClick(store: Store) {
        events.tryEmit(store)
    }

    /** A favourite tap: the store's new favourite state is saved (and sent when signed in). */
    fun toggleFavorite(store: FavoriteStore) {
        viewModelScope.launch { storesRepository.pushFavoriteStore(store) }
    }

    /** Loads the stores again (the list's return from the location settings). */
    fun refresh() {
        refreshes.value = refreshes.value + 1
    }

    /** Texts the view model puts into the list's search field; the empty-state button clears it. */
    private val searchTexts = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val stores: SharedFlow<String> = searchTexts.asSharedFlow()

    /** The list's empty-state button: drops the search text, so every store shows again. */
    fun onEmptyStateClick() {
        searchQuery.value = ""
        searchTexts.tryEmit("")
    }

    /**
     * A store's map tap in the list, kept (replay 1) for the map, which selects its pin once its
     * pins are up and then clears it.
     */
    val mapStores = MutableSharedFlow<Store>(replay = 1)

    fun showOnMap(store: Store) {
        mapStores.tryEmit(store)
    }

    /** Fired by the map each time it has shown a store picked in the list. */
    @JvmField
    val storeShownEvent = SingleLiveEvent<Unit>()

    /** The address suggestion the map marks (null: no address marker). */
    val orderState = MutableStateFlow<IxvaRen?>(null)

    companion object {
        const val SELECTED_CITY = "selected_city"
    }
}
