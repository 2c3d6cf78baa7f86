/*
 * Runs the DataStore2 block each time the fragment reaches lifecycleState and cancels it when the
 * lifecycle drops below that state. collect suspends until the lifecycle is destroyed.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.search.TransformingFlow

class RepeatOnLifecycleCollector(
    private val fragment: LifecycleFlowOwner,
    private val lifecycleState: Lifecycle.State,
    private val collector: TransformingFlow,
    private val owner: LifecycleFlowOwner,
    private val id: Int
) {
    suspend fun collect() = fragment.repeatOnLifecycle(lifecycleState,
        DataStore2(collector, null,
                  owner, when(id) {
                    0 -> 3
                    1 -> 0
                    2 -> 1
                    else -> 2
            }
           ))
}
