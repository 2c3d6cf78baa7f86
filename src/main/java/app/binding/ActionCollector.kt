/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, restarting it on each
 * return to STARTED, and hands every value to an EmptyFlowCollector built with 4.
 */
package app.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.ui.search.EmptyFlowCollector
import kotlinx.coroutines.flow.Flow

class ActionCollector(
    val flow: Flow<Any?>,
    val owner: LifecycleOwner
) {

    suspend fun collectActions()
    = flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(EmptyFlowCollector(4))
}
