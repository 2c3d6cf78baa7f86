/*
 * Holds one category query's settings. When invoked with a price, it collects the loading flag
 * through a PagerEmitter, so each flag value sends a fresh pager to the given collector.
 */
package app.items

import app.data2.ItemsRepository
import app.paging.PagerWithMeta
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Emits a new items pager for [price] for every value of [isLoading].
 */
class PagingCollector(
    private val isLoading: MutableStateFlow<Boolean>,
    private val itemsRepository: ItemsRepository,
    private val categoryId: Long,
    private val title: String,
    private val sort: ItemsSort?,
    private val filters: List<Any>,
    private val kind: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<PagerWithMeta>, price: ItemsPrice?) {
        // Throws CancellationException if the caller is already cancelled, before any collecting
        // starts.
        currentCoroutineContext().ensureActive()

        // A StateFlow emits its current value at once and never completes, so this call suspends
        // until it is cancelled.
        isLoading.collect(
            PagerEmitter(
                collector,
                itemsRepository,
                categoryId,
                title,
                sort,
                filters,
                price,
                kind,
            ),
        )
    }
}
