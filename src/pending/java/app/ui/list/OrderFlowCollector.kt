/*
 * Collects a flow only while the owner is at least started and hands each value to the fragment's
 * kind 1 collector, which shows store updates.
 */
package app.ui.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

class OrderFlowCollector(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val viewModel: ItemAvailabilityMapFragment
) {
    suspend fun invoke() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ResourceCollector(viewModel, 1))
    }
}
