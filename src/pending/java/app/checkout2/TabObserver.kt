/*
 * Collects flow only while the owner is at least STARTED, restarting on return, and hands each
 * value to OrderCheckCollector kind 2, which selects the second tab.
 */
package app.checkout2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class TabObserver(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val fragment: CheckOrderFragment,
) {
    suspend fun observe() {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(OrderCheckCollector(fragment = fragment, kind = 2))
    }
}
