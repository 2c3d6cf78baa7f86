package app.items.viewmodel

import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/** For each selected item id, switches to the flow derived from the latest selected category. */
class FilterItemsSuspend(
    val viewModel: ItemsViewModel,
    val firstId: Long,
    val secondId: Long,
    val code: String?,
    val sort: ItemsSort?,
    val list: List<*>?
) : suspend (FlowCollector<Any?>, String?) -> Unit {

    /**
     * transformLatest restarts on each selectedCategory emission, passing the selected id and the
     * list captured from the outer stage.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, selectedId: String?) {
        val flow = viewModel.selectedCategory.transformLatest(
            LoadItemsSuspend(null, viewModel, firstId, secondId, selectedId, code, sort, list)
        )
        collector.emitAll(flow)
    }
}
