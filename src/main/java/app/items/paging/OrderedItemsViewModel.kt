/*
 * Builds the ordered-items state from one shared search flow. Each region change restarts a
 * SearchTask, and the latest search result feeds two derived flows, sorted items and filtered
 * items. All three are StateFlows on the view-model scope plus the IO dispatcher, started lazily
 * with an initial null. Nothing runs until something collects one, and after that it stays active
 * for the view model's lifetime. Collecting either derived flow also starts the search flow.
 */
package app.items.paging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.checkout.SuspendBlock
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.search.SearchTask
import app.ui.cart.ItemsViewModel
import app.ui.search.OutcomeEmitter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

internal class OrderedItemsViewModel(
    accountRepository: AccountRepository, regionsRepository: CitySyncRepository,
    itemsRepository: ItemsRepository, parametersRepository: ParameterRepository, savedStateHandle: SavedStateHandle
) : ItemsViewModel(
    accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle
) {
    val accountFlow = accountRepository.observeAccount()

    val selectedState = MutableStateFlow<Any?>(null)

    val sortedItems: StateFlow<Any?>

    val filteredItems: StateFlow<Any?>

    init {
        // Shared search results that both derived states are built from
        val searchFlow = regionsState.transformLatest(
            SearchTask(
                10,
                null, this, itemsRepository
            )
        ).stateIn(
            viewModelScope + Dispatchers.IO,
            SharingStarted.Lazily,
            null
        )

        // transformLatest cancels the sorting block when a newer search result arrives, so only
        // the newest search is sorted.
        sortedItems = searchFlow
            .transformLatest(SuspendBlock(null, this, 27))
            .stateIn(
                viewModelScope + Dispatchers.IO,
                SharingStarted.Lazily,
                null
            )

        // Built from the same searchFlow, so filtering never starts a second search.
        filteredItems = searchFlow.transformLatest(
            OutcomeEmitter(3, 15, null)
        ).stateIn(
            viewModelScope + Dispatchers.IO,
            SharingStarted.Lazily,
            null
        )
    }

}
