package app.filter

import app.binding.SpecialsViewModel
import app.paging.PagerWithMeta
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.Special
import kotlinx.coroutines.flow.FlowCollector

/**
 * This suspends for as long as pricesState emits, and callers cancel it through transformLatest.
 * caseIndex 0 requires externalId as firstArg and categories as secondArg.
 */
internal suspend fun ItemsViewModel.loadItemsForCode(
    outputFlow: FlowCollector<PagerWithMeta?>,
    externalId: String,
    sort: ItemsSort,
    categories: List<*>?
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
    price: ItemsPrice?
) {
    // Every category list emitted builds a new pager
    filtersState.collect(PagingItemsCollector(outputFlow, this, special, sort, price, 1))
}


/**
 * The transformLatest step SearchTask builds for a filtered item list: for each value of the
 * inner flow it loads the pagers of [viewModel]. Case 0: an items view model, [arg] the code and
 * the value the category list (loadItemsForCode); case 1: a specials view model, [arg] the special
 * and the value the price (loadSpecialItems).
 */
class ItemsLoadContinuation(
    private val viewModel: Any?,
    private val arg: Any?,
    private val sort: ItemsSort?,
    private val case: Int
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (case) {
            0 -> (viewModel as ItemsViewModel).loadItemsForCode(
                collector as FlowCollector<PagerWithMeta?>, arg as String, sort as ItemsSort, value as List<*>?
            )
            1 -> (viewModel as SpecialsViewModel).loadSpecialItems(
                collector as FlowCollector<PagerWithMeta?>, arg as Special, sort as ItemsSort, value as ItemsPrice?
            )
        }
    }
}
