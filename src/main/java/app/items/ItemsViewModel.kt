package app.items

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.SuspendBlock
import app.search.SearchTask
import app.search.TransformingFlow
import app.ui.search.WrappedFlow
import app.ui.search.OutcomeEmitter
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.FavoriteStoreRepository
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class ItemsViewModel(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParameterRepository,
    regionsRepository: CitySyncRepository,
    storesRepository: FavoriteStoreRepository,
) : BaseItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {
    /**
     * Null until set; this feeds base, the upstream of popularItems and sortedItems: the
     * selection's id (OffersSpecialsFragment's arg_id; SearchTask 3 loads that selection's pager).
     */
    val regionFilter: MutableStateFlow<Long?> = MutableStateFlow(null)

    /** The selection's title (the screen's title), which SearchTask 3 passes on to the search. */
    val storeFilter: MutableStateFlow<String?> = MutableStateFlow(null)

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The selection's PagingData (the base pager, cached in this view model). */
    val popularItems: StateFlow<Any?>

    /** The selection's Meta: its sorts, filter facets and prices. */
    val sortedItems: StateFlow<Meta?>
    val stores: StateFlow<Any?>

    init {
        // One shared upstream so both lists observe a single search result; transformLatest
        // cancels an unfinished search when a newer filter arrives.
        val base =
            TransformingFlow(regionFilter, 5)
                .transformLatest(SearchTask(3, null, this, itemsRepository))
                .stateIn(
                    viewModelScope + Dispatchers.Default,
                    SharingStarted.WhileSubscribed(),
                    null,
                )

        // Null until base yields; started with the same policy as base.
        popularItems =
            base.transformLatest(SuspendBlock(null, this, 14)).stateIn(
                viewModelScope + Dispatchers.Default,
                SharingStarted.WhileSubscribed(),
                null,
            )

        // Started with a different policy (Lazily) than popularItems, though it reads the same
        // base.
        sortedItems =
            base.transformLatest(OutcomeEmitter(3, 5, null)).map { it as Meta? }.stateIn(
                viewModelScope + Dispatchers.Default,
                SharingStarted.Lazily,
                null,
            )

        val favorites = storesRepository.observeFavorites()
        // Starts as an empty list, not null, unlike the other streams here.
        stores =
            WrappedFlow(
                favorites,
                3,
            ).stateIn(
                viewModelScope + Dispatchers.Default,
                SharingStarted.Eagerly,
                emptyList<Any>(),
            )
        // Runs after every property above is assigned, so anything reached from setSort finds them
        // initialized.
        setSort(ItemsSort("sort", "Сначала популярные", true))
    }
}
