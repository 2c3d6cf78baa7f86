/*
 * Collects ItemsSort values through CatalogStateCollector with index 4, its default branch, which
 * puts each sort's name into the filter bar's sort text. Collection runs only while the owner is
 * at least STARTED.
 */
package app.items.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SortFlowCollector(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?, // the suspend lambda's continuation slot (callers pass null; launch runs it)
    private val fragment: OrderedItemsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(CatalogStateCollector(fragment, 4))
    }
}
