package app.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.ui.search.EmptyFlowCollector
import kotlinx.coroutines.flow.Flow

class LifecycleFlowJob(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * Collects only while lifecycleOwner is at least STARTED and restarts upstream on return.
     * Values go to EmptyFlowCollector with index 2.
     */
    suspend fun invoke() = flow
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(
            EmptyFlowCollector(
                2
            )
        )
}
