/*
 * Feeds a flow into an ItemsCollector bound to the scan fragment, cancelling collection when the
 * owner drops below STARTED and restarting it when the owner returns.
 */
package app.cart.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.checkout.ItemsCollector
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val fragment: ScanFragment
) {

    suspend fun collectWhileStarted() {
        // Collects only while the owner's lifecycle is at least STARTED.
        val lifecycledFlow = flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        // This call suspends until the flow completes or the calling coroutine is cancelled.
        lifecycledFlow.collect(ItemsCollector(fragment, 1))
    }
}
