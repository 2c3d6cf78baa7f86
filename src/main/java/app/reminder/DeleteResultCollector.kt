/*
 * Collects delete results only while the owner is at least STARTED, restarting collection each
 * time it returns to STARTED, and hands every result to the observer in delete mode.
 */
package app.reminder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class DeleteResultCollector(
    private val flow: Flow<Resource<*>>,
    private val owner: LifecycleOwner,
    private val fragment: ReminderEditFragment
) {
    suspend fun observe() =
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ReminderResultObserver(fragment, ReminderResultObserver.MODE_DELETE))
}
