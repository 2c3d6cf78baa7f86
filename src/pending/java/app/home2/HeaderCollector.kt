/*
 * Forwards client header sections to HomeFragment in the same lifecycle-bound way. collect
 * suspends until the flow ends or its coroutine is cancelled, so it has to run in a launched
 * coroutine.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class HeaderCollector(
    private val flow: Flow<List<GraphHealthClientHeaderSection>>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: HomeFragment
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(collector::submitClientHeaderSection)
    }
}
