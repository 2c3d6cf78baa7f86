/*
 * Calls the screen's fetchUserLocation each time the fragment's view lifecycle reaches the given
 * state, cancelling that call below it.
 */
package app.store.choose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend inline fun viewModelRefreshCoroutine(
    fragment: StoresFragment,
    action: Lifecycle.State,
    screen: StoresFragment,
) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(action) {
        screen.fetchUserLocation()
    }
}
