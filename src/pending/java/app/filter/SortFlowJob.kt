package app.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class SortFlowJob(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: SeasonalDetailFragment
) {
    /**
     * Collects only while lifecycleOwner is at least STARTED and restarts upstream on return.
     * Values go to collector index 2 as the sort.
     */
    suspend fun invoke() = flow
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(
            FilterStateCollector(
                fragment,
                2
            )
        )
}
