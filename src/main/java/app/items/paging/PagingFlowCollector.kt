/*
 * Sends a PagingData flow into the item adapter through CatalogStateCollector with index 0,
 * collecting only while the owner is STARTED or above. It takes no continuation argument.
 */
package app.items.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PagingFlowCollector(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: OrderedItemsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(CatalogStateCollector(fragment, 0))
    }
}
