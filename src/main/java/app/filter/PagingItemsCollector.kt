/*
 * Collector that receives each new filter value and emits a newly built PagerWithMeta downstream,
 * so every emission replaces the pager. With caseIndex 0, the emitted value is a price for a code
 * search. With any other index, the value is a category list for a special. Both branches use
 * pages of 10 items and wrap the fetch object in a SessionCallbackHandler. That handler's
 * retryState becomes the pager's meta.
 */
package app.filter

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.binding.SpecialsViewModel
import app.data2.ItemsSearchCall
import app.data2.SeasonalItemsFetcher
import app.data2.SessionCallbackHandler
import app.injection.LazyDispatcher
import app.paging.PagerWithMeta
import app.ui.cart.ItemsViewModel as BaseItemsViewModel
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.Special
import kotlinx.coroutines.flow.FlowCollector

/**
 * The constructor fixes everything except the emitted value. For caseIndex 0, viewModel must be an
 * ItemsViewModel; for any other index, a SpecialsViewModel. Otherwise the casts in emit throw.
 */
class PagingItemsCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val viewModel: BaseItemsViewModel,  // ItemsViewModel for case 0, SpecialsViewModel otherwise
    @JvmField val firstArg: Any?,   // Code (case 0) or special (otherwise)
    @JvmField val sort: ItemsSort,
    @JvmField val secondArg: Any?,  // Categories (case 0) or price (otherwise)
    @JvmField val caseIndex: Int  // 0: items for a code, otherwise: items of a special
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Here the price comes from the flow, while the code and the categories were fixed
                // when this collector was built.
                val price = value as ItemsPrice?

                val repo = (viewModel as ItemsViewModel).itemsRepository5
                val externalId = firstArg as String
                @Suppress("UNCHECKED_CAST")
                val categories = secondArg as List<FilterFacet>?

                val config = PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 10
                )
                val fetcher = SeasonalItemsFetcher(
                    externalId,
                    repo,
                    sort,
                    categories,
                    price
                )
                // The fetcher is passed as a three-argument function, which is the form
                // SessionCallbackHandler takes in this branch.
                val backing = SessionCallbackHandler(repo, fetcher as Function3<Any?, Any?, Any?, Any?>)
                // The pager has a null initial key and gets its PagingSource through
                // LazyDispatcher. Pairing it with backing.retryState lets
                // ItemsViewModel.retryState track this same pager.
                val pagerWithMeta = PagerWithMeta(
                    Pager(
                        config,
                        null,
                        LazyDispatcher(backing, 20) as () -> PagingSource<Int, Any>
                    ),
                    backing.retryState
                )

                // The emit suspends in the downstream transformLatest collector, so a newer value
                // there cancels work on this pager.
                @Suppress("UNCHECKED_CAST")
                downstream.emit(pagerWithMeta as T)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val categories = value as List<String>?

                val repo = (viewModel as SpecialsViewModel).itemsRepository
                val special = firstArg as Special
                // Only the special's id reaches the search call.
                val specialId = special.id
                val price = secondArg as ItemsPrice?

                val config = PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 10
                )
                val searchCall = ItemsSearchCall(
                    specialId,
                    price,
                    sort,
                    repo,
                    null,
                    categories
                )
                val backing = SessionCallbackHandler(repo, searchCall)
                val pagerWithMeta = PagerWithMeta(
                    Pager(
                        config,
                        null,
                        LazyDispatcher(backing, 20) as () -> PagingSource<Int, Any>
                    ),
                    backing.retryState
                )

                @Suppress("UNCHECKED_CAST")
                downstream.emit(pagerWithMeta as T)
            }
        }
    }
}
