package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow into the fragment while the owner is at least started.
 */
internal class EventCollector(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: HomeFragment
) {
    /**
     * Uses the same STARTED gating as StateCollector. Type 3 sets events apart from the state
     * stream (type 2) inside HomeStateCollector.
     */
    suspend fun collectWhenStarted() {
        flow.flowWithLifecycle(
            lifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).collect(HomeStateCollector(listener, 3))
    }
}
