/*
 * Runs a label 0 OrderEffectsCollector whenever the view lifecycle reaches the given state,
 * cancelling it below.
 */
package ui.order_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend inline fun OrderDetailFragment.launchLifecycleCollector(lifecycle: Lifecycle.State, fragment: OrderDetailFragment) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(lifecycle, OrderEffectsCollector(fragment))
}
