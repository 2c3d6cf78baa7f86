/*
 * Reruns collectOrders each time the view lifecycle reaches the given state, cancelling that run's
 * collectors whenever the lifecycle drops below it.
 */
package ui.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun OrdersFragment.collectOrdersWhileStarted(
    state: Lifecycle.State,
    storeLambda: OrdersFragment
) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = state) {
        // storeLambda, not this receiver, is the fragment whose collectors are started.
        storeLambda.collectOrders(this)
    }
}
