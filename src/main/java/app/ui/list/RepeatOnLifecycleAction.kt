/*
 * Runs a step task for the second fragment each time the first fragment's view lifecycle reaches
 * the given state, and cancels it when the lifecycle drops below that state.
 */
package app.ui.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.availability.MultiStepTask
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleAction(
    private val viewModel: ItemAvailabilityMapFragment,
    private val state: Lifecycle.State,
    private val viewModel2: ItemAvailabilityMapFragment
) {
    suspend fun invoke() {
        // Suspends until the view lifecycle is destroyed.
        viewModel.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state, MultiStepTask(null, viewModel2, 3) as suspend CoroutineScope.() -> Unit)
    }
}
