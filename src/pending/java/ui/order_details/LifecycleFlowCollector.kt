package ui.order_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

// Hands the flow to the fragment's collector while the owner is at least started.
internal class LifecycleFlowCollector<T>(
    private val flow: Flow<T>,
    private val owner: LifecycleOwner,
    private val fragment: OrderDetailFragment
) {
    /**
     * Suspends until the flow completes. Collection stops below STARTED and starts again when
     * STARTED is reached. It passes mode 3.
     */
    suspend fun collectWhileStarted() {
        flow
            .flowWithLifecycle(
                owner.lifecycle,
                Lifecycle.State.STARTED
            )
            .collect(OrderDetailsCollector(fragment, 3))
    }

}
