/*
 * Abstract view model that keeps sort, filter and price choices in SavedStateHandle and exposes
 * regions, the selected region, the show-prices flag and favorite items as flows. It runs favorite
 * and notify updates on the IO dispatcher. Item events travel as pairs of an int and an item,
 * either through pendingEvents or through a channel the caller passes in. For favorite and notify
 * events, the int is this view model's hash code. The price flag, the favorites and the fetch in
 * init are started eagerly at creation, before any screen subscribes.
 */
package app.ui.cart

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.AccountRepository
import app.data2.CachedListMediator
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.PelneTiaFetcher
import app.data2.ParametersRepository
import app.flow.handleLoadingState
import com.cyroren.pz.valueobject.FavoriteItem
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

abstract class ItemsViewModel(
    val accountRepository: AccountRepository,
    regionsRepository: CitySyncRepository,
    val itemsRepository: ItemsRepository,
    parametersRepository: ParametersRepository,
    protected val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Replays the latest event to new collectors and buffers five more. Once a collector falls
     * that far behind, tryEmit returns false rather than suspending.
     */
    val pendingEvents = MutableSharedFlow<Pair<Int, Item>>(
        replay = 1,
        extraBufferCapacity = 5,
    )
    val sharedEvents = pendingEvents.asSharedFlow()

    /**
     * The ids of the items whose cart quantities the list screen resets (BaseItemsSection passes
     * each value to onItemsLoaded); a view model with its own state overrides it.
     */
    open val state: StateFlow<*> = MutableStateFlow<List<Long>>(emptyList())
    /**
     * Maps each region id to its region for direct lookup.
     */
    val regions = regionsRepository.citiesDao.assembleList().map { set ->
        set.associateBy { it.id }
    }

    /** The selected region's id (null while none is chosen). */
    val regionsState = regionsRepository.citiesDao.getStore().map { it?.id }

    /**
     * Only a parameter value equal to true, ignoring case, turns prices on. A missing value counts
     * as false, which is also the value before the first load.
     */
    val showPrices = parametersRepository.observeParameters("SHOW_PRICES_PREFIX")
        .map { it.data?.value.toBoolean() }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, false)

    /**
     * Sort, filters and prices live in SavedStateHandle so they survive process recreation; the
     * setters write through the handle, and these flows follow.
     */
    val sortState = savedStateHandle.getMutableStateFlow("items_sort_state", ItemsSort.default)
    val filtersState = savedStateHandle.getStateFlow<List<FilterFacet>?>("items_filters_state", null)
    val pricesState = savedStateHandle.getStateFlow<ItemsPrice?>("items_prices_state", null)

    /**
     * Deduplicated and replaying the last list, so a new collector gets the current favorites at
     * once.
     */
    val favoriteItems =
        CachedListMediator(itemsRepository, itemsRepository.fetchHelperDao, FavoriteItem::class, 3)
            .asFlow()
            .distinctUntilChanged()
            .shareIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, 1)

    init {
        // Starts the fetch eagerly in viewModelScope, so it keeps running for the view model's
        // lifetime even without collectors.
        PelneTiaFetcher(itemsRepository)
            .createFlow()
            .handleLoadingState()
            .shareIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, 1)
    }

    /**
     * Skips the write only when a non-null stored value equals the new one. With nothing stored,
     * even null is written again.
     */
    fun setFilters(filters: List<FilterFacet>?) {
        if (filtersState.value != null && filtersState.value == filters) return
        savedStateHandle["items_filters_state"] = filters
    }

    fun setPrices(prices: ItemsPrice?) {
        if (pricesState.value != null && pricesState.value == prices) return
        savedStateHandle["items_prices_state"] = prices
    }

    fun setSort(sort: ItemsSort) {
        if (sortState.value == sort) return
        savedStateHandle["items_sort_state"] = sort
    }

    /**
     * Updates the favorite on the IO dispatcher, then emits the item tagged with this view model's
     * hash code. The caller suspends until both steps are done.
     */
    suspend fun handleItemAction(item: Item, channel: MutableSharedFlow<Pair<Int, Item>>) {
        withContext(Dispatchers.IO) {
            itemsRepository.updateFavorite(item)
            channel.tryEmit(this@ItemsViewModel.hashCode() to item)
        }
    }

    /**
     * Fire-and-forget: any failure in updateNotify ends the coroutine with no event emitted.
     */
    fun launchItemAction(item: Item, channel: MutableSharedFlow<Pair<Int, Item>>) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                itemsRepository.updateNotify(item)
            } catch (ignored: Throwable) {
                return@launch
            }

            try {
                channel.tryEmit(this@ItemsViewModel.hashCode() to item)
            } catch (ignored: Throwable) {
            }
        }
    }
}
