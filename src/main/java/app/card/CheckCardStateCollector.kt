/*
 * Collects the card check flow into a ResourceCollector for this fragment, only while the owner is
 * started, restarting upstream on each restart.
 */
package app.card

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.checkout.ResourceCollector
import kotlinx.coroutines.flow.Flow

internal suspend fun CheckCardFragment.collectCardState(
    owner: LifecycleOwner,
    flow: Flow<Any?>,
) {
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .collect(ResourceCollector(this, 6))
}
