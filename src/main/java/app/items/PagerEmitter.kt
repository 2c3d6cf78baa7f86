/*
 * Turns each Boolean flag into a new Paging 3 pager over one category's items and sends it
 * downstream, paired with its source's retry state. Both branches use pages of 10 and pass the
 * category, price, sort, title, facets and the flag to an ItemListLoader. They differ in the
 * loader's first argument and in how the loader is wrapped as a paging source.
 */
package app.items

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.data2.ItemsRepository
import app.data2.ItemListLoader
import app.data2.ListSaver
import app.data2.SessionCallbackHandler
import app.injection.LazyDispatcher
import app.paging.ListPagingSource
import app.paging.PagerWithMeta
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds an items pager for each received flag and emits it to [downstream].
 */
class PagerEmitter(
    private val downstream: FlowCollector<PagerWithMeta>,
    private val itemsRepository: ItemsRepository,
    private val categoryId: Long,
    private val title: String,
    private val sort: ItemsSort?,
    private val filters: List<Any>,
    private val price: ItemsPrice?,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only kind 0 builds a ListPagingSource around the loader. Every other kind takes the else
        // branch, which wraps the loader in a SessionCallbackHandler with a ListSaver.
        when (kind) {
            // initialLoadSize is set to 10 because PagingConfig otherwise loads three pages, 30
            // items, first.
            0 ->
                PagingConfig(
                    10,
                    initialLoadSize = 10,
                ).let { config ->
                    ItemListLoader(
                        1,
                        categoryId,
                        price,
                        sort,
                        itemsRepository,
                        title,
                        filters as List<FilterFacet>,
                        value,
                    ).run {
                        // The loader is called with the page and count, and its result is cast to
                        // BaseListResponse. Any other result type throws ClassCastException when a
                        // page loads.
                        ListPagingSource<Any>({ page, count -> this(page, count) as BaseListResponse<Any> }, null, null, null)
                    }.let { source ->
                        downstream.emit(
                            PagerWithMeta(
                                Pager(
                                    config,
                                    null,
                                    LazyDispatcher(
                                        source,
                                        21,
                                    ) as () -> PagingSource<Int, Any>,
                                ),
                                source.retryState,
                            ),
                        )
                    }
                }
            else ->
                PagingConfig(
                    10,
                    initialLoadSize = 10,
                ).let { config ->
                    ItemListLoader(
                        0,
                        categoryId,
                        price,
                        sort,
                        itemsRepository,
                        title,
                        filters as List<FilterFacet>,
                        value,
                    ).run {
                        // The loader is wrapped in a suspend lambda so it can be handed on as a
                        // function value, with its result left untyped.
                        val call: suspend (Int, Int) -> Any = { page, count -> this(page, count) }
                        // A two-parameter suspend lambda takes a Continuation as a hidden third
                        // argument, so it is cast to Function3.
                        SessionCallbackHandler(call as Function3<Any?, Any?, Any?, Any?>, ListSaver<Any>(3, itemsRepository) as Function2<Any?, Any?, Any?>, null, null)
                    }.let { source ->
                        downstream.emit(
                            PagerWithMeta(
                                Pager(
                                    config,
                                    null,
                                    LazyDispatcher(
                                        source,
                                        23,
                                    ) as () -> PagingSource<Int, Any>,
                                ),
                                source.retryState,
                            ),
                        )
                    }
                }
        }
    }
}
