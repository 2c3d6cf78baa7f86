/*
 * Passes each main group list to HomeFragment.submitMainGroup only while the lifecycle is STARTED
 * or later. The flow is collected again after each stop.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.MainGroup
import kotlinx.coroutines.flow.Flow

class MainGroupCollector(
    private val flow: Flow<List<MainGroup>>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: HomeFragment
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { collector.submitMainGroup(it) }
    }
}
