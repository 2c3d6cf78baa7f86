package app.items.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.FavoriteStoreRepository
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.paging.PagerWithMeta
import app.search.MappedSourceFlow
import com.cyroren.pz.api.base.Meta
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

/**
 * The catalog's item list: the items of a group, brand or function, as the list screen's
 * arguments select them, sorted and filtered by the base's states.
 */
class ItemsViewModel(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParameterRepository,
    val regionsRepository: CitySyncRepository,
    storesRepository: FavoriteStoreRepository,
) : BaseItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {

    /** The group id ("arg_group_id"); -1 is no group. */
    val selectedStoreId = MutableStateFlow(-1L)

    /** The brand code ("arg_brand_code"). */
    val selectedItemId = MutableStateFlow<String?>(null)

    /** The brand id ("arg_brand_id"); 0 or below is no brand. */
    val selectedCategory = MutableStateFlow(0L)

    /** The group code ("arg_group_code"). */
    val searchQuery = MutableStateFlow<String?>(null)

    /** The function id ("arg_function_id"); -1 is no function. */
    val priceFilter = MutableStateFlow(-1L)

    val isRefreshing = MutableStateFlow(false)

    /** The text typed in the list's search field, the pager's query. */
    val query = MutableStateFlow("")

    /** The favourite stores, for the "my stores" switch; empty until the repository first emits. */
    val storeState = MappedSourceFlow(storesRepository.observeFavorites(), 4)
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, emptyList())

    /** Whether the "my stores" box is checked (the box, or the store chooser's result): the list then keeps the favourite stores' items. */
    val hasStores = MutableStateFlow(false)

    /**
     * The pager of the current selection. Every change of query, group, function, group code, sort,
     * filters, brand code or brand cancels the load in progress and builds a new pager.
     */
    @Suppress("UNCHECKED_CAST")
    val itemsState: StateFlow<PagerWithMeta?> = query.transformLatest { emitAll(selectedStoreId.transformLatest { groupId ->
        emitAll(priceFilter.transformLatest { functionId ->
            emitAll(searchQuery.transformLatest { groupCode ->
                emitAll(sortState.transformLatest { sort ->
                    emitAll(filtersState.transformLatest(SortItemsSuspend(this@ItemsViewModel, groupId, functionId, groupCode, sort)))
                })
            })
        })
    }) }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null) as StateFlow<PagerWithMeta?>

    /** The pages of the current pager, kept across re-collection; null until the first pager. */
    val filteredItems: StateFlow<PagingData<*>?> = itemsState.transformLatest { pagerWithMeta ->
        emitAll(pagerWithMeta?.pager?.flow?.cachedIn(viewModelScope) ?: emptyFlow())
    }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    /** The current pager's meta (its sorts, filter facets and prices) for the sort and filter menus; null until loaded. */
    @Suppress("UNCHECKED_CAST")
    val metaState: StateFlow<Meta?> = itemsState.transformLatest { pagerWithMeta ->
        emitAll(pagerWithMeta?.meta ?: emptyFlow())
    }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null) as StateFlow<Meta?>
}
