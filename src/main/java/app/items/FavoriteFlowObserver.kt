/*
 * Collects the flow only while the owner's lifecycle is at least STARTED and restarts it on
 * return. Each value goes to a kind-2 NewsStateCollector, which sets whether the fragment's paging
 * adapter is selectable.
 */
package app.items

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FavoriteFlowObserver(val flow: Flow<Any?>, val owner: LifecycleOwner, val fragment: OffersSpecialsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(NewsStateCollector(fragment, 2))
    }
}
