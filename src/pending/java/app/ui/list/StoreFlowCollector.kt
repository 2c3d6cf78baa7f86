/*
 * Collects a flow only while the owner is at least started and hands each value to the fragment's
 * kind 0 collector, which handles store list results.
 */
package app.ui.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

class StoreFlowCollector(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val viewModel: ItemAvailabilityMapFragment
) {
    suspend fun invoke() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ResourceCollector(viewModel, 0))
    }
}
