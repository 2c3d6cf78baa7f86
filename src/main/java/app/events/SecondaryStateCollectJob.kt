/*
 * Collects the save status only while the owner is at least STARTED, and hands each update to a
 * ViewStateCollector of kind 1, which drives the progress bar and dialogs.
 */
package app.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

suspend fun secondaryStateCollectJob(
    stateFlow: Flow<Resource<Unit>>,
    owner: LifecycleOwner,
    fragment: ItemAddDescriptionFragment,
) {
    stateFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(
        ViewStateCollector(
            fragment,
            1,
        )
    )
}
