/*
 * Collects flow while owner is at least STARTED and passes each value to HomeFlowReceiver kind 3,
 * which treats it as a tap leading to feedback or sign-in.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class MenuFlowCollector(private val flow: Flow<Any?>, private val owner: LifecycleOwner, private val fragment: MenuFragment) {

    suspend fun start() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(
            HomeFlowReceiver(3, fragment)
        )
    }
}
