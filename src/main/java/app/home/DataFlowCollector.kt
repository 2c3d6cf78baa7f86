/*
 * Collects flow while owner is at least STARTED and passes each value to HomeFlowReceiver kind 0,
 * which casts it to Resource and fills the menu list.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class DataFlowCollector(private val flow: Flow<Any?>, private val owner: LifecycleOwner, private val fragment: MenuFragment) {

    suspend fun start() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(
            HomeFlowReceiver(0, fragment)
        )
    }
}
