package app.filter

import app.binding.SpecialsViewModel
import app.checkout3.CheckoutViewModel
import app.paging.PagerWithMeta
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.Special
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest

/**
 * This suspends for as long as pricesState emits, and callers cancel it through transformLatest.
 * caseIndex 0 requires externalId as firstArg and categories as secondArg.
 */
internal suspend fun ItemsViewModel.loadItemsForCode(
    outputFlow: FlowCollector<PagerWithMeta?>,
    externalId: String,
    sort: ItemsSort,
    categories: List<String>
) {
    // Every price emitted builds a new pager
    pricesState.collect(PagingItemsCollector(outputFlow, this, externalId, sort, categories, 0))
}


/**
 * caseIndex 1 makes the collector cast firstArg to Special and secondArg to ItemsPrice.
 */
internal suspend fun SpecialsViewModel.loadSpecialItems(
    outputFlow: FlowCollector<PagerWithMeta?>,
    special: Special,
    sort: ItemsSort,
    price: ItemsPrice
) {
    // Every category list emitted builds a new pager
    filtersState.collect(PagingItemsCollector(outputFlow, this, special, sort, price, 1))
}


internal suspend fun CheckoutViewModel.loadCheckoutItems(
    outputFlow: FlowCollector<PagerWithMeta?>,
    channelId: Long,
    itemId: Long,
    categories: List<String>?
) {
    // A new address cancels the load for the previous one.
    outputFlow.emitAll(addressIdState.flatMapLatest { latestAddressId ->
        loadItems(channelId, itemId, categories, latestAddressId)
    })
}
