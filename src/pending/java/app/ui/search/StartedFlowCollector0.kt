/*
 * Feeds the flow to HomeFlowCollector(handler, 0) only while the owner's lifecycle is at least
 * STARTED.
 */
package app.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun StartedFlowCollector0(flow: Flow<Any?>, owner: LifecycleOwner, handler: SearchResultFragment) {
    val lifecycle = owner.lifecycle
    val state = Lifecycle.State.STARTED
    val value = flow.flowWithLifecycle(lifecycle, state)
    // Suspends until the flow completes or the calling coroutine is cancelled.
    value.collect(HomeFlowCollector(handler, 0))
}
