/*
 * Collects the flow only while owner is at least STARTED, stopping below that state and restarting
 * on return, and passes each value to a CheckoutStateCollector built with the fragment and 4.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class StateFlowCollector(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val collector: CheckoutFragment
) {
    suspend operator fun invoke() {
        flow.flowWithLifecycle(
            owner.lifecycle,
            Lifecycle.State.STARTED
        ).collect(CheckoutStateCollector(collector, 4))
    }
}
