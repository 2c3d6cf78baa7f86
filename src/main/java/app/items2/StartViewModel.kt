package app.items2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.cart.ItemsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import app.search.MappedSourceFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.Flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.data2.ItemsSearchCall2
import app.data2.ListSaver
import app.data2.RetryingRequest
import app.paging.PagerWithMeta
import app.paging.SearchPagingSource
import com.cyroren.pz.valueobject.SearchMeta
import com.cyroren.pz.valueobject.SearchResponseWrapper
import kotlinx.coroutines.plus
import kotlinx.coroutines.coroutineScope
import app.data2.AccountRepository
import app.data2.FavoriteStoreRepository
import app.data2.ItemsRepository
import app.data2.ParametersRepository
import app.data2.RegionsRepository

class StartViewModel(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParametersRepository,
    regionsRepository: RegionsRepository,
    storesRepository: FavoriteStoreRepository
) : ItemsViewModel(
    accountRepository,
    regionsRepository,
    itemsRepository,
    parametersRepository,
    savedStateHandle
) {
    private val itemsRepository13 = itemsRepository

    private val regionState = MutableStateFlow<Any?>(null)

    val loadingState = MutableStateFlow(false)

    /** The search field's text, written by SearchTextWatcher on each edit. */
    val selectedState = MutableStateFlow("")

    val itemsState: StateFlow<Any?>

    val storesState: StateFlow<Any?>

    init {
        // One shared upstream state feeds both derived states: for the selected city, the pager of
        // the favourite items under the list's query, sort, filters and prices (a new one on each change)
        val regionItems = regionsState.filterNotNull().transformLatest<Long, Any?> { cityId ->
            emitAll(combine(selectedState, sortState, filtersState, pricesState) { query, sort, filters, prices ->
                val source = MutableStateFlow<SearchPagingSource?>(null)
                val pager = Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
                    RetryingRequest(ItemsSearchCall2(0, cityId, prices, sort, itemsRepository13, query, filters, false),
                        ListSaver<SearchResponseWrapper>(2, itemsRepository13)).also { source.value = it }
                }
                PagerWithMeta(pager, source.filterNotNull().flatMapLatest { it.metaState })
            })
        }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // Both derived states read regionItems, so the region upstream is collected once, not once
        // per state. Lazily starts it at the first subscriber and keeps it running for the life of
        // viewModelScope.
        // The pages of the list, each row's item (the list's adapter shows items).
        itemsState = regionItems.transformLatest<Any?, Any?> { holder ->
            @Suppress("UNCHECKED_CAST")
            val pages = (holder as PagerWithMeta?)?.pager?.flow as Flow<PagingData<SearchResponseWrapper>>?
            coroutineScope { emitAll(pages?.map { page -> page.map { it.item } }?.cachedIn(this) ?: emptyFlow()) }
        }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // The first page's meta (its sorts, filter facets and prices), which the sort and filter buttons read.
        storesState = regionItems.transformLatest<Any?, Any?> { holder ->
            emitAll((holder as PagerWithMeta?)?.meta?.map { (it as SearchMeta?)?.toMeta() } ?: emptyFlow())
        }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
    }

    /**
     * Eagerly starts collecting favorites when the view model is built, so emptyList() is seen
     * only until the repository first emits.
     */
    val parametersState = MappedSourceFlow(storesRepository.observeFavorites(), 4)
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, emptyList())

}
