/*
 * A suspend block for launch that collects the given flow only while the lifecycle owner is at
 * least STARTED. Collection stops when the owner drops below that state and starts again when it
 * returns. Every value goes to an EmptyFlowCollector built with 2.
 */
package app.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.ui.search.EmptyFlowCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleFlowJob(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>? // the suspend lambda's continuation slot (callers pass null; launch runs it)
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(
            EmptyFlowCollector(
                2
            )
        )
}
