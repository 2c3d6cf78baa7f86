/*
 * Holds the state for the offers screen. The selected tab id drives a search pipeline that
 * produces paged items and banner data, and favourite stores are mapped into a list from
 * construction on. All flows are shared in viewModelScope on Dispatchers.Default, and init applies
 * a default sort.
 */
package app.offers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.checkout.SuspendBlock
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.FavoriteStoreRepository
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.search.MappedSourceFlow
import app.search.SearchTask
import app.search.TransformingFlow
import app.ui.cart.ItemsViewModel
import app.ui.search.OutcomeEmitter
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

@OptIn(ExperimentalCoroutinesApi::class)
class OffersSpecialsViewModel(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParameterRepository,
    regionsRepository: CitySyncRepository,
    storesRepository: FavoriteStoreRepository
) : ItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {
    /**
     * The fragment writes selectedTabId and selectedTitle from its arguments; both stay null until
     * then.
     */
    val selectedTabId = MutableStateFlow<Long?>(null)
    val selectedTitle = MutableStateFlow<String?>(null)
    val filterActive = MutableStateFlow(false)

    val itemsFlow: StateFlow<PagingData<Item>?>
    val bannersFlow: StateFlow<Any?>
    val storesFlow: StateFlow<List<Any>>

    init {
        // transformLatest cancels the search for an older tab id as soon as a newer one arrives.
        val searchFlow = TransformingFlow(selectedTabId, 5)
            .transformLatest(SearchTask(4, null, this, itemsRepository))
        // One shared StateFlow feeds both itemsFlow and bannersFlow, so a single search serves
        // both. WhileSubscribed runs the search only while something collects it.
        val searchResults = searchFlow.stateIn(
            viewModelScope + Dispatchers.Default, SharingStarted.WhileSubscribed(), null
        )
        @Suppress("UNCHECKED_CAST")
        this.itemsFlow = searchResults.transformLatest(SuspendBlock(null, this, 16))
            .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.WhileSubscribed(), null) as StateFlow<PagingData<Item>?>
        // Lazily starts sharing at the first subscriber and keeps running until viewModelScope is
        // cancelled, even after collectors leave.
        this.bannersFlow = searchResults.transformLatest(OutcomeEmitter(3, 7, null))
            .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Lazily, null)
        val favorites = storesRepository.observeFavorites()
        // Eagerly starts collecting favourites at construction, and the list stays empty until the
        // first mapped value arrives.
        this.storesFlow = MappedSourceFlow(favorites, 4)
            .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Eagerly, emptyList())

        // Default sort: most popular first
        setSort(
            ItemsSort(
                "sort",
                "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u043f\u043e\u043f\u0443\u043b\u044f\u0440\u043d\u044b\u0435",
                true
            )
        )
    }

}
