/*
 * Feeds paging data into a collector: for any type except 0 the incoming value is read as an
 * optional PagerWithMeta, and its pager's flow is emitted after being cached in the view model's
 * scope.
 */
package app.items2

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.paging.PagerWithMeta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class FlowCollectLambda(private val viewModel: StartViewModel, private val type: Int) {

    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when(type) {
            0 -> throw IllegalArgumentException("no flow of type $type")
            else -> {
                // A null holder, pager or flow falls back to emptyFlow, so emitAll returns without
                // emitting anything.
                val holder = value as PagerWithMeta?
                collector.emitAll(holder?.pager?.flow?.cachedIn(viewModel.viewModelScope) ?: emptyFlow())
            }
        }
    }
}
