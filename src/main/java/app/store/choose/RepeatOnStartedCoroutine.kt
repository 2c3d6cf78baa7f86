/*
 * Calls fetchUserLocation each time the fragment's view lifecycle reaches the given state. The
 * block is cancelled whenever the lifecycle drops below that state.
 */
package app.store.choose

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend inline fun repeatOnStartedCoroutine(
    fragment: Fragment,
    action: Lifecycle.State,
    screen: StoresFragment,
) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(action) {
        screen.fetchUserLocation()
    }
}
