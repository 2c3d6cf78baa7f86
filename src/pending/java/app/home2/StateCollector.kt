package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow into the fragment while the owner is at least started.
 */
internal class StateCollector(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: HomeFragment
) {
    /**
     * Collection stops below STARTED and resumes from upstream when started again. Type 2 marks
     * the state stream, and EventCollector passes 3 to the same collector class.
     */
    suspend fun collectWhenStarted() {
        flow.flowWithLifecycle(
            lifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).collect(HomeStateCollector(listener, 2))
    }
}
