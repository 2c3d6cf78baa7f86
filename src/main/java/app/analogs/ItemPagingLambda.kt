package app.analogs

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.paging.PagerWithMeta
import app.ui.search.ViewModelSuspendFunction
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

/**
 * Variant 0 turns a region id into the pager for the selected item,
 * any other variant turns a pager into its cached paging data.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ItemPagingLambda(
    val variant: Int,
    private val viewModel: ItemsViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            0 -> {
                // No region id while the current city's row is replaced (deleted, then written): no pager.
                val selectedId = (value as Number? ?: return).toLong()
                // transformLatest cancels the pager built for the previous selected id as soon as
                // selectedId changes.
                val flow: Flow<Any?> = viewModel.selectedId.transformLatest(
                    ViewModelSuspendFunction(3, selectedId, viewModel)
                )
                collector.emitAll(flow)
            }

            else -> coroutineScope {
                // A null PagerWithMeta or pager gives an empty flow, so nothing is emitted.
                // cachedIn keeps loaded pages for later collectors while this pager is collected.
                val flow: Flow<Any?> = (value as PagerWithMeta?)?.pager?.flow
                    ?.cachedIn(this) ?: emptyFlow()
                collector.emitAll(flow)
            }
        }
    }
}
