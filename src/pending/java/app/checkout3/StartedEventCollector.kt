/*
 * Collects the flow into a CheckoutFlowCollector only while the owner is at least STARTED, and
 * cancels upstream below that state, then restarts it.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.StartedEventCollector(owner: LifecycleOwner, viewModel: CheckoutFragment) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .collect(CheckoutFlowCollector(viewModel, 7))
}
