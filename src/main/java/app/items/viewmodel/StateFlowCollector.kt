/*
 * Collects the flow while the owner is at least STARTED, passing each value to Buffers for this
 * fragment with selector 0.
 */
package app.items.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun StateFlowCollector(
    flow: Flow<Any>,
    owner: LifecycleOwner,
    fragment: ItemsFragment,
) {
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .collect(Buffers(fragment, 0))
}
