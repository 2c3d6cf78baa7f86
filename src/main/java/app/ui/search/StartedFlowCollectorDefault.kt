/*
 * Collects the flow only while the owner is at least STARTED, giving each value to
 * EmptyFlowCollector(0).
 */
package app.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun StartedFlowCollectorDefault(flow: Flow<Any?>, owner: LifecycleOwner) {
    val lifecycle = owner.lifecycle
    val state = Lifecycle.State.STARTED
    // Dropping below STARTED cancels collection, and starting again restarts it.
    val value = flow.flowWithLifecycle(lifecycle, state)
    value.collect(EmptyFlowCollector(0))
}
