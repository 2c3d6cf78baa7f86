/*
 * Collects the flow while the activity is at least started, passing each value to the observer's
 * card-fade handling, which is kind 2 and expects Booleans.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.ui.navigation.NavigationActivity
import kotlinx.coroutines.flow.Flow

suspend fun NavigationStartedRelay(
    flow: Flow<Any>,
    lifecycleOwner: NavigationActivity,
    activity: NavigationActivity
) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(NavigationObserver(activity, 2))
}
