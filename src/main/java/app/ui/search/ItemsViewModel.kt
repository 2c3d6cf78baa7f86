package app.ui.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.FavoriteStoreRepository
import app.data2.ItemsRepository
import app.data2.ItemsSearchCall2
import app.data2.ListSaver
import app.data2.ParameterRepository
import app.data2.RetryingRequest
import app.paging.SearchPager
import app.paging.SearchPagingSource
import app.search.MappedSourceFlow
import com.cyroren.pz.api.base.Meta
import app.search.TransformingFlow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.SearchResponseWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import com.cyroren.pz.valueobject.Banner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class ItemsViewModel(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParameterRepository,
    regionsRepository: CitySyncRepository,
    storesRepository: FavoriteStoreRepository
) : BaseItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {
    val queryFlow: MutableStateFlow<String>
    val queryState: StateFlow<String>
    val loadingFlow: MutableStateFlow<Boolean>
    val regionsState2: StateFlow<Any?>
    val filteredItemsState: StateFlow<Any?>
    val parametersState: StateFlow<Any?>
    val searchResults: Flow<Any?>
    val visibleItemsState: StateFlow<Any?>
    val storesState: StateFlow<Resource<*>>

    init {
        queryFlow = MutableStateFlow("")
        queryState = queryFlow.asStateFlow()
        loadingFlow = MutableStateFlow(false)
        // One shared state lets the three states below collect the upstream once; it holds null
        // until the first emission.
        val sourceState = regionsState.filterNotNull().transformLatest(PagingCollector(0, this)::collect)
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // Lazily starts on the first collector and then keeps running until viewModelScope is
        // cancelled.
        regionsState2 = sourceState.transformLatest(PagingCollector(1, this)::collect)
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        filteredItemsState = sourceState.transformLatest(ItemsStateTransform(0))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        parametersState = sourceState.transformLatest(ItemsStateTransform(1))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // Repeated queries are dropped, and a newer query cancels the transform still running for
        // the previous one.
        searchResults = QueryMappedFlow(queryFlow, 0).distinctUntilChanged()
            .transformLatest(PagingCollector(2, this)::collect)
        // Eager start subscribes filteredItemsState, and through it sourceState, as soon as the
        // view model is built. Nothing is combined until searchResults emits.
        visibleItemsState = combine(searchResults, filteredItemsState, VisibleItemsCombiner(0))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
        // Readers see loading until the repository emits its first value.
        storesState = storesRepository.observeFavorites()
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, Resource.loading())
        // Started eagerly for its side effects; the resulting state is not kept.
        MappedSourceFlow(storesState, 4)
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
    }

    private val messageChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The texts of the failures the screen shows (a failed change of a board item). */
    val messages = messageChannel.asSharedFlow()

    /**
     * Stores a change made on a board item: kind 0 its cart quantity, 1 its favourite mark, 2 its
     * arrival notice. A failure is told through [messages].
     */
    fun onItemAction(action: Pair<Int, Item>) {
        val (kind, item) = action
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (kind) {
                    0 -> itemsRepository.setCartQuantity(item.id, item.quantityInCart)
                    1 -> itemsRepository.updateFavorite(item)
                    else -> itemsRepository.updateNotify(item)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                messageChannel.tryEmit(e.message.orEmpty())
            }
        }
    }

    /** The banners the results' meta carries (none until the first page). */
    val banners = filteredItemsState.map { (it as Meta?)?.banners }

    private val screenEventChannel = MutableSharedFlow<String>(extraBufferCapacity = 5)

    /** Analytics views the screen reports with AnUtils.trackScreen: the banners seen ([onBannerShown]). */
    val screenEvents = screenEventChannel.asSharedFlow()

    /** The banners already reported while this view model lives, so scrolling back reports none twice. */
    private val shownBanners = HashSet<Banner>()

    /**
     * A banner of the results seen in full: reported once, under its erid (an advertisement) or
     * else the item or link it leads to.
     */
    fun onBannerShown(banner: Banner) {
        if (shownBanners.add(banner)) {
            screenEventChannel.tryEmit("баннер_" + (banner.advertisementErid ?: banner.itemId ?: banner.deeplink))
        }
    }

    /**
     * The results of [query] in the city, under the sort, filters and prices the screen holds.
     * Every refresh builds a new page source; the meta (total, banners) and the clarifying hints
     * follow the newest one, from its first page.
     */
    fun createPager(cityId: Long, query: String): SearchPager {
        val current = MutableStateFlow<SearchPagingSource?>(null)
        val pager = Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
            RetryingRequest(
                ItemsSearchCall2(1, cityId, pricesState.value, sortState.value, itemsRepository, query, filtersState.value, false),
                ListSaver<SearchResponseWrapper>(2, itemsRepository),
            ).also { current.value = it }
        }
        val source = current.filterNotNull()
        return SearchPager(pager, TransformingFlow(source.flatMapLatest { it.metaState }, 7), source.flatMapLatest { it.suggestionsState })
    }
}
