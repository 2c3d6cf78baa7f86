/*
 * Restarts an AppCoroutine block each time the view lifecycle reaches minState and cancels it
 * below that state.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.async.AppCoroutine

suspend fun CheckoutFragment.RepeatOnLifecycleCollector(minState: Lifecycle.State, action: CheckoutFragment) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState, AppCoroutine(null, action, 25))
}
