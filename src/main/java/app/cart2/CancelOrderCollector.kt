/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, and restarts it when the
 * lifecycle returns there. Each value is passed to a ResourceCollector built on the fragment.
 */
package app.cart2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.checkout.ResourceCollector
import kotlinx.coroutines.flow.Flow

internal class CancelOrderCollector(
    private val flow: Flow<*>,
    private val owner: LifecycleOwner,
    private val activity: CancelOrderFragment
) {
    suspend fun run() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ResourceCollector(activity, 16))
    }
}
