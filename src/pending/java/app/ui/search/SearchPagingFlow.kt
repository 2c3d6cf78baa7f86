/*
 * Builds a paging pipeline for an item search each time a Boolean arrives, and emits it to the
 * wrapped collector. Variant 0 casts the view model to ItemsSearchViewModel and emits a
 * SearchPager carrying a suggestions state. Any other variant casts to StartViewModel and emits a
 * PagerWithMeta carrying a retry state. In both cases the Pager factory reuses the current source
 * until it reports invalid, then builds a new one around the same request object.
 */
package app.ui.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import common.BaseViewModel
import app.data2.ItemsSearchCall2
import app.data2.ListSaver
import app.data2.RetryingRequest
import app.data2.SessionCallbackHandler
import kotlinx.coroutines.flow.FlowCollector
import pagingflow.PagingProcessor
import app.paging.PagerWithMeta
import app.paging.SearchPager
import app.items2.StartViewModel

/**
 * Holds the search parameters; the emitted Boolean is passed to ItemsSearchCall2 as its last
 * argument.
 */
class SearchPagingCollector(
    val collector: FlowCollector<Any?>,
    val viewModel: BaseViewModel,
    val cityId: Long,
    val query: String?,
    val sort: ItemsSort,
    val filters: List<FilterFacet>?,
    val price: ItemsPrice,
    val variant: Int
) : FlowCollector<Boolean> {

    // variant selects which view model the pager is built for
    override suspend fun emit(value: Boolean) {
        when (variant) {
            0 -> {
                val repo = (viewModel as ItemsSearchViewModel).repository
                val pageSize = 10
                // The initial load equals the page size of 10, instead of Paging's default of
                // three pages.
                val config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)
                val mediator = ItemsSearchCall2(1, cityId, price, sort, repo, query, filters, value)
                val pager = RetryingRequest(mediator, ListSaver(2, repo, null))
                var currentSource = pager

                collector.emit(
                    SearchPager(
                        Pager(config = config) {
                            // Paging needs a new source once the old one is invalidated. Every
                            // replacement shares the same mediator.
                            if (currentSource.invalid) currentSource = RetryingRequest(mediator, ListSaver(2, repo, null))
                            currentSource
                        },
                        PagingProcessor(pager.transform, 7),
                        pager.suggestionsState
                    )
                )
            }
            else -> {
                // The cast throws if the view model is not a StartViewModel.
                val repo = (viewModel as StartViewModel).itemsRepository
                val pageSize = 10
                val config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)
                val rm = ItemsSearchCall2(0, cityId, price, sort, repo, query, filters, value)
                val pager = SessionCallbackHandler(repo, rm)
                var currentSource = pager
                collector.emit(
                    PagerWithMeta(
                        Pager(config = config) {
                            if (currentSource.invalid) currentSource = SessionCallbackHandler(repo, rm)
                            currentSource
                        },
                        pager.retryState
                    )
                )
            }
        }
    }
}
