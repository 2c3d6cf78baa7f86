/*
 * A suspend block for launch that collects the given flow only while the lifecycle owner is at
 * least STARTED. Each value goes to FilterStateCollector with index 0, which reads it as a
 * Resource of Seasonal and updates the adapter or shows an error. Collection stops below STARTED
 * and starts again on return.
 */
package app.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ResourceFlowJob(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?, // the suspend lambda's continuation slot (callers pass null; launch runs it)
    private val fragment: SeasonalDetailFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(
            FilterStateCollector(
                fragment,
                0
            )
        )
}
