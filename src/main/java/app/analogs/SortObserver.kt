package app.analogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.cyroren.pz.valueobject.ItemsSort

/**
 * While the view is started, the sort button's label shows the name of the current sort
 * (PagingDataCollector kind 2).
 */
class SortObserver(
    private val flow: Flow<ItemsSort>,
    private val owner: LifecycleOwner,
    continuation: Continuation<*>?,
    private val fragment: AnalogsFragment,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(PagingDataCollector(fragment, 2) as FlowCollector<ItemsSort>)
        }
    }
}
