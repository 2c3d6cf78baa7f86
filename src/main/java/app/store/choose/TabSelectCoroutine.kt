/*
 * Collects the flow only while the owner is at least STARTED. Each value goes to a
 * TAB_SELECTED-kind StoreEventCollector, which switches the stores screen to its second tab.
 */
package app.store.choose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/* --- TAB SELECTED --- */
internal suspend inline fun tabSelectCoroutine(
    flow: Flow<Any?>,
    owner: LifecycleOwner,
    screen: StoresFragment,
) {
    flow.flowWithLifecycle(
        owner.lifecycle,
        Lifecycle.State.STARTED
    ).collect(StoreEventCollector(screen, StoreEventCollector.StoresEventKind.TAB_SELECTED))
}
