/*
 * Supplies the transform bodies behind the cart view model's flows. Selector 0 takes a key and, on
 * each cartRequests emission, restarts the FlowCollectLambda chain for that key. Selector 1
 * forwards cartState through ResourceMapper and DispatchingCollector, and any other selector emits
 * a PagerWithMeta's paging flow.
 */
package app.camera

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.checkout3.ResourceMapper
import app.paging.PagerWithMeta
import app.ui.DispatchingCollector
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class PagingCollectLambda(val selector: Int, val viewModel: CartViewModel) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (selector) {
            0 -> run {
                val key = value as String
                val flow = viewModel.cartRequests
                val flow2 = flow.transformLatest(FlowCollectLambda(0, viewModel, key))
                collector.emitAll(flow2)
            }
            1 -> run {
                val flow = viewModel.cartState
                // Cancellation is checked before subscribing, so a cancelled collector never
                // starts collecting cartState.
                currentCoroutineContext().ensureActive()
                val dispatching = DispatchingCollector(collector, viewModel, 16)
                val collectRef = ResourceMapper(dispatching, 18)
                flow.collect(collectRef)
            }
            else -> run {
                val flow = (value as PagerWithMeta).pager.flow
                    .cachedIn(viewModel.viewModelScope)
                collector.emitAll(flow)
            }
        }
    }
}
