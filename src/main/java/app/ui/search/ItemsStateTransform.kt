package app.ui.search

import app.paging.SearchPager
import kotlinx.coroutines.flow.FlowCollector
import com.cyroren.pz.valueobject.SearchMeta
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * A transformLatest block over the search results' pager: kind 0 follows its meta (the total,
 * sorts, prices, banners of the first page), kind 1 its clarifying hints. A null pager (none
 * built yet) gives nothing.
 */
class ItemsStateTransform(private val kind: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val pager = value as SearchPager? ?: return
        when (kind) {
            // The first page's SearchMeta, as the Meta the screen's count and banners read.
            0 -> collector.emitAll(pager.meta.map { (it as SearchMeta?)?.toMeta() })
            else -> collector.emitAll(pager.suggestions)
        }
    }
}
