/*
 * Collects the flow only while the owner's lifecycle is at least STARTED and restarts it on
 * return. Each value goes to a kind-0 NewsStateCollector, which submits it as paging data to the
 * fragment's adapter.
 */
package app.items

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PagingFlowObserver(val flow: Flow<Any?>, val owner: LifecycleOwner, val fragment: OffersSpecialsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(NewsStateCollector(fragment, 0))
    }
}
