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
import kotlinx.coroutines.plus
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
        // One shared upstream state feeds both derived states
        val regionItems = regionsState.transformLatest<Any?, Any?> { }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // Both derived states read regionItems, so the region upstream is collected once, not once
        // per state. Lazily starts it at the first subscriber and keeps it running for the life of
        // viewModelScope.
        itemsState = regionItems.transformLatest<Any?, Any?> { }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        storesState = regionItems.transformLatest<Any?, Any?> { }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
    }

    /**
     * Eagerly starts collecting favorites when the view model is built, so emptyList() is seen
     * only until the repository first emits.
     */
    val parametersState = MappedSourceFlow(storesRepository.observeFavorites(), 4)
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, emptyList())

}
