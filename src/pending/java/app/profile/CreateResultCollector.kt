/*
 * Collects the save result flow only while owner is at least STARTED, passing each value to
 * ProfileFlowCollector kind 1, which closes the screen on success.
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class CreateResultCollector(
    private val flow: Flow<*>,
    private val owner: LifecycleOwner,
    private val fragment: ProfileEditFragment
) {

    suspend fun collectState() {
        flow
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ProfileFlowCollector(fragment, 1))
    }

}
