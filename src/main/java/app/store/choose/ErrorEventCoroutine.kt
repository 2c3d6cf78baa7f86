/*
 * Collects the flow only while the owner is at least STARTED. Each value goes to an ERROR-kind
 * StoreEventCollector for the given stores screen.
 */
package app.store.choose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/* --- ERROR --- */
internal suspend inline fun errorEventCoroutine(
    flow: Flow<Any?>,
    owner: LifecycleOwner,
    screen: StoresFragment,
) {
    flow.flowWithLifecycle(
        owner.lifecycle,
        Lifecycle.State.STARTED
    ).collect(StoreEventCollector(screen, StoreEventCollector.StoresEventKind.ERROR))
}
