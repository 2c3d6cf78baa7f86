/*
 * Runs BindingFlowCollector kind 1 on the dialog's view lifecycle, restarting it each time that
 * lifecycle reaches state and cancelling it when it falls below.
 */
package app.favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.IxvaRenBinding
import app.flows.BindingFlowCollector
import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollector(
    private val fragment: IxvaRenDialog,
    private val state: Lifecycle.State,
    private val target: IxvaRenDialog,
    private val binding: IxvaRenBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(state, BindingFlowCollector(null, target, binding, 1))
    }
}
