/*
 * Collects the flow while the owner is at least STARTED and submits each nullable PagingData to
 * the fragment's items adapter through FragmentStateCollector kind 2.
 */
package app.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class PagingCollector(
    val flow: Flow<Any?>,
    val owner: LifecycleOwner,
    val fragment: SpecialDetailsFragment
) {

    suspend fun collectPaging()
    = flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(FragmentStateCollector(fragment, 2))
}
