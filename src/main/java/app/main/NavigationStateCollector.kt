/*
 * Collects the given flow only while the receiver is started, passing each value to a
 * NavigationObserver built with the activity argument and 10.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.ui.navigation.NavigationActivity
import kotlinx.coroutines.flow.Flow

internal suspend fun NavigationActivity.collectState(
    activity: NavigationActivity,
    flow: Flow<Any?>,
) {
    flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(NavigationObserver(activity, 10))
}
