/*
 * Suspending block that runs a SuspendWorker built from consumerContainer on the fragment's view
 * lifecycle, starting it each time the lifecycle reaches state and cancelling it when the
 * lifecycle drops below that state.
 */
package app.availability

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import unnamed.SuspendWorker

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleCoroutine(val fragment: ItemAvailabilityFragment, val state: Lifecycle.State, continuation: Continuation<*>?, val consumerContainer: ItemAvailabilityFragment) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) = fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state, SuspendWorker(null, consumerContainer) as suspend CoroutineScope.() -> Unit)
}
