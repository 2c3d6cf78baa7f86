/*
 * Collects the flow into EmptyFlowCollector with selector 7 while the owner is at least STARTED.
 * It pauses below STARTED and restarts the upstream flow when started again.
 */
package app.items.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import app.ui.search.EmptyFlowCollector

suspend fun LifecycleFlowCollector(
    flow: Flow<Any>,
    owner: LifecycleOwner,
) {
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .collect(
            EmptyFlowCollector(7)
        )
}
