package app.items.viewmodel

import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/** For each new list, switches to the flow derived from the latest selected item id. */
class SortItemsSuspend(
    val viewModel: ItemsViewModel,
    val firstId: Long,
    val secondId: Long,
    val code: String?,
    val sort: ItemsSort?
) : suspend (FlowCollector<Any?>, List<*>?) -> Unit {

    /**
     * transformLatest cancels the previous inner flow whenever selectedItemId emits, so only the
     * latest id drives the output.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, list: List<*>?) {
        val flow = viewModel.selectedItemId.transformLatest(
            FilterItemsSuspend(viewModel, firstId, secondId, code, sort, list)
        )
        collector.emitAll(flow)
    }
}
