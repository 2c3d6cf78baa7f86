/*
 * Collects client resources only while the owner is at least STARTED, and passes each one to a
 * ViewStateCollector of kind 0, which copies the client's email into the form.
 */
package app.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

suspend fun lifecycleStateCollectJob(
    stateFlow: Flow<Resource<Client>>,
    owner: LifecycleOwner,
    fragment: ItemAddDescriptionFragment,
) {
    stateFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(
        ViewStateCollector(
            fragment,
            0,
        )
    )
}
