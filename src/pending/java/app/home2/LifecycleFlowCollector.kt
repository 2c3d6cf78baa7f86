/*
 * Collects the given flow into a kind-1 HomeStateCollector only while the owner is at least
 * STARTED, and restarts collection each time it returns there.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector(
    private val flow: Flow<*>,
    private val owner: LifecycleOwner,
    private val fragment: HomeFragment
) {
    suspend fun run() {
        val collector = HomeStateCollector(fragment, 1)
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(collector)
    }
}
