/*
 * Collects the flow only while the activity is at least STARTED. Each value goes to an
 * ItemsCollector built for targetActivity with selector 29. Collection pauses below STARTED and
 * restarts the upstream when the activity starts again.
 */
package app.bannerdialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.checkout.ResourceCollector as ItemsCollector
import kotlinx.coroutines.flow.Flow
import com.cyroren.pz.ui.banner_items_dialog.HostActivity

suspend fun ItemsFlowCollector(
    flow: Flow<Any?>,
    activity: HostActivity,
    targetActivity: HostActivity,
) {
    flow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
        .collect(
            ItemsCollector(targetActivity,29)
        )
}
