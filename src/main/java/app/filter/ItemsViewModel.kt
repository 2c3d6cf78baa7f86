/*
 * A code pushed into codeTrigger passes through runSearchTask into pricedItems, which holds the
 * latest PagerWithMeta. filteredItems and retryState are both derived from pricedItems, so they
 * always refer to the same pager. specialsTrigger feeds specials in the same way. Each stateIn
 * flow starts with null, runs on viewModelScope plus Dispatchers.IO, and starts only when first
 * collected.
 */
package app.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.data2.AccountRepository
import app.data2.ItemsRepository
import app.data2.OffersPagerFactory
import app.data2.ParametersRepository
import app.data2.RegionsRepository
import app.paging.PagerWithMeta
import app.checkout.SuspendBlock
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import com.cyroren.pz.valueobject.ItemsPrice
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

@HiltViewModel
class ItemsViewModel @Inject constructor(
    savedState: SavedStateHandle,
    accountRepository: AccountRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParametersRepository,
    regionsRepository: RegionsRepository,
    specialsRepository: OffersPagerFactory
) : BaseItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedState) {

    /**
     * Exposes the injected repository under this name; PagingItemsCollector reads it when building
     * pagers for case 0.
     */
    val itemsRepository5 = itemsRepository

    // Trigger for specials
    val specialsTrigger = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 1)
    val specials = specialsTrigger.transformLatest(SuspendBlock(null, specialsRepository, 11))


    // Trigger for the items of a code
    val codeTrigger = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 1)

    val filteredItems: StateFlow<PagingData<*>?>

    val retryState: StateFlow<Any?>

    init {
        // transformLatest cancels the search for the previous code when a new code is emitted.
        // Because replay is 1, a late start still sees the last code.
        val pricedItems = codeTrigger.transformLatest<String, PagerWithMeta?> { code ->
            runSearchTask(this, code)
        }
            .stateIn(
                viewModelScope + Dispatchers.IO,
                SharingStarted.Lazily,
                null
            )

        // stateIn makes pricedItems hot, so the search upstream runs once and both derived flows
        // share it instead of each starting their own.
        filteredItems = pricedItems.transformLatest<PagerWithMeta?, PagingData<*>> { pagerWithMeta ->
            collectCachedPages(this, pagerWithMeta)
        }
            .stateIn(
                viewModelScope + Dispatchers.IO,
                SharingStarted.Lazily,
                null
            )

        // Follows the meta flow of the current pager. A null pager switches to an empty flow, so
        // retryState keeps its last value.
        retryState = pricedItems.flatMapLatest { pagerWithMeta ->
            pagerWithMeta?.meta ?: emptyFlow()
        }
            .stateIn(
                viewModelScope + Dispatchers.IO,
                SharingStarted.Lazily,
                null
            )
    }
}
