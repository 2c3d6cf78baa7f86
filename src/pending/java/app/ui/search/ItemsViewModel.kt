package app.ui.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.FavoriteStoreRepository
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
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
        val sourceState = sourceFlow.transformLatest(ItemsTransform(this, 0))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // Lazily starts on the first collector and then keeps running until viewModelScope is
        // cancelled.
        regionsState2 = sourceState.transformLatest(ItemsTransform(this, 1))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        filteredItemsState = sourceState.transformLatest(ItemsStateTransform(0))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        parametersState = sourceState.transformLatest(ItemsStateTransform(1))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // Repeated queries are dropped, and a newer query cancels the transform still running for
        // the previous one.
        searchResults = QueryMappedFlow(queryFlow, 0).distinctUntilChanged()
            .transformLatest(ItemsTransform(this, 2))
        // Eager start subscribes filteredItemsState, and through it sourceState, as soon as the
        // view model is built. Nothing is combined until searchResults emits.
        visibleItemsState = combine(searchResults, filteredItemsState, VisibleItemsCombiner(0))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
        // Readers see loading until the repository emits its first value.
        storesState = storesRepository.observeFavorites()
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, Resource.loading())
        // Started eagerly for its side effects; the resulting state is not kept.
        StoresMappedFlow(storesState, 0)
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
    }
}
