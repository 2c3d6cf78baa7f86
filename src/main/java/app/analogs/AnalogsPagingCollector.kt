/*
 * Turns each price value into a new paged-data source. It builds a Pager over AnalogsPageLoader
 * for the fixed item, analogue, sort and filters, and sends it downstream wrapped together with
 * the source's retry state.
 */
package app.analogs

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.data.AnalogsPageLoader
import app.data2.SessionCallbackHandler
import app.injection.LazyDispatcher
import app.paging.PagerWithMeta
import androidx.paging.PagingSource
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector

class AnalogsPagingCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: ItemsViewModel,
    val itemId: Long,
    val analogId: Long,
    val sort: ItemsSort,
    val filters: List<*>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val price = value as ItemsPrice?
        val repo = viewModel.itemsRepository
        // The initial load equals the page size, unlike Paging's default of three pages, so the
        // first request fetches 10 items.
        val pagingConfig = PagingConfig(pageSize = 10, initialLoadSize = 10)
        val pageLoader = AnalogsPageLoader(analogId, itemId, repo, sort, filters, price, null)
        val fetchSource = SessionCallbackHandler(repo, pageLoader)
        val pager = Pager(pagingConfig, pagingSourceFactory = LazyDispatcher(fetchSource, 20) as () -> PagingSource<Int, Any>)
        val cachedPager = PagerWithMeta(pager, fetchSource.retryState)
        downstream.emit(cachedPager)
    }
}
