/*
 * Collects the given flow only while the activity is at least started, passing each value to a
 * collector built for the result activity.
 */
package ixvaren.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.checkout.ResourceCollector
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity
import kotlinx.coroutines.flow.Flow

class SuggestsFlowCollector(
    private val flow: Flow<Any?>,
    private val activity: AddressSuggestsActivity,
    private val activityForResult: AddressSuggestsActivity
) {
    suspend fun invoke() {
        // Upstream collection stops when the activity stops and restarts when it starts again, so
        // invoke suspends until the flow completes or the caller is cancelled.
        flow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .collect(ResourceCollector(activityForResult, 18))
    }
}
