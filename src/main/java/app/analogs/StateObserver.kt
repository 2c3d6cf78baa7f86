package app.analogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * While the view is started, the show-prices setting makes the item cards selectable or not
 * (PagingDataCollector kind 1).
 */
class StateObserver(
    private val flow: Flow<Boolean>,
    private val owner: LifecycleOwner,
    continuation: Continuation<*>?,
    private val fragment: AnalogsFragment,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(PagingDataCollector(fragment, 1) as FlowCollector<Boolean>)
        }
    }
}
