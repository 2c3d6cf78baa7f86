/*
 * Extension steps that turn a search code into a stream of pagers, and one pager into its stream
 * of pages. A new sort or a new filter value restarts loadItemsForCode for the current code.
 */
package app.filter

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.paging.PagerWithMeta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest

internal suspend fun ItemsViewModel.runSearchTask(outputFlow: FlowCollector<PagerWithMeta?>, code: String) {
    // flatMapLatest and transformLatest cancel the load for the previous sort or filter value as
    // soon as a newer one arrives.
    outputFlow.emitAll(sortState.flatMapLatest { sort ->
        filtersState.transformLatest<List<*>?, PagerWithMeta?> { categories ->
            loadItemsForCode(this, code, sort, categories)
        }
    })
}


internal suspend fun ItemsViewModel.collectCachedPages(outputFlow: FlowCollector<PagingData<*>>, pagerWithMeta: PagerWithMeta?) {
    // cachedIn keeps loaded pages in viewModelScope, so later collectors reuse them. A null pager
    // yields an empty flow.
    val cachedFlow = pagerWithMeta?.pager?.flow?.cachedIn(viewModelScope)
    outputFlow.emitAll(cachedFlow ?: emptyFlow())
}
