/*
 * Collects the flow only while the activity is at least started, handing each value to an
 * EmptyFlowCollector built with kind 1.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.search.EmptyFlowCollector
import com.cyroren.pz.ui.navigation.NavigationActivity
import kotlinx.coroutines.flow.Flow

suspend fun NavigationStartedLogger(
    flow: Flow<Any>,
    activity: NavigationActivity
) {
    flow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
        .collect(EmptyFlowCollector(1))
}
