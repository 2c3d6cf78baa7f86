package app.items2

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.paging.PagerWithMeta
import app.ui.search.ViewModelSuspendFunction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

class FlowCollectLambda(private val viewModel: StartViewModel, private val type: Int) {

    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when(type) {
            0 -> {
                // Type 0 needs a numeric value, so a null or non-number throws here.
                val id = (value as Number).toLong()
                collector.emitAll(viewModel.hasLoanAvailable.transformLatest(ViewModelSuspendFunction(5, id, viewModel)))
            }
            else -> {
                // A null holder or pager yields an empty flow. cachedIn keeps loaded pages in the
                // view model scope, so a new collector reuses them.
                val holder = value as PagerWithMeta?
                collector.emitAll(holder?.pager?.flow?.cachedIn(viewModel.viewModelScope) ?: emptyFlow())
            }
        }
    }
}
