/*
 * Collects a flow into a collector only while the owner is at least in the given state, restarting
 * collection on each return.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> collectRepeatedly(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    collector: FlowCollector<T>
) {
    // This suspends until the owner is destroyed, and every restart begins a fresh collection of
    // the flow.
    owner.repeatOnLifecycle(state) {
        flow.collect(collector)
    }
}
