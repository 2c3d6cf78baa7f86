/*
 * Builds one pager from the region state and the selected item id, then derives two outputs from
 * it: the pager's cached paging data and a search result from OutcomeEmitter. ItemPagingLambda
 * variant 0 turns each region id into a pager that follows selectedId, and variant 1 turns each
 * pager into cached paging data. Because every stage uses transformLatest, a new region, id or
 * pager cancels the work started for the previous one.
 */
package app.analogs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.ParametersRepository
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import app.ui.search.OutcomeEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

@OptIn(ExperimentalCoroutinesApi::class)
class ItemsViewModel(
    accountRepository: AccountRepository,
    regionsRepository: CitySyncRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParametersRepository,
    savedStateHandle: SavedStateHandle
) : BaseItemsViewModel(
    accountRepository,
    regionsRepository,
    itemsRepository,
    parametersRepository,
    savedStateHandle
) {

    /**
     * Starts at -1. Each new value restarts the pager chain, because ItemPagingLambda variant 0
     * collects this flow with transformLatest.
     */
    val selectedId = MutableStateFlow(-1L)

    val pagedItems: StateFlow<Any?>

    val pagedItemsSearch: StateFlow<Any?>

    /**
     * All three flows run in viewModelScope on Dispatchers.Default and hold null until their first
     * value. With SharingStarted.Lazily each flow starts at its first subscriber and keeps running
     * until the scope ends.
     */
    init {
        // Pager for the current region and selected item, shared by both flows below
        val pagerWithMeta = regionsState.transformLatest(ItemPagingLambda(0, this))
            .stateIn(
                viewModelScope + Dispatchers.Default,
                SharingStarted.Lazily,
                null
            )

        // A new pager cancels the block running for the old one, and with it the scope its pages
        // were cached in.
        pagedItems = pagerWithMeta.transformLatest(ItemPagingLambda(1, this))
            .stateIn(
                viewModelScope + Dispatchers.Default,
                SharingStarted.Lazily,
                null
            )

        // Reads the same pagerWithMeta as pagedItems, so both outputs follow a single pager
        // instead of building two.
        pagedItemsSearch = pagerWithMeta.transformLatest(OutcomeEmitter(3, 9, null))
            .stateIn(
                viewModelScope + Dispatchers.Default,
                SharingStarted.Lazily,
                null
            )
    }
}
