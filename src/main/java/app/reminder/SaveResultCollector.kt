package app.reminder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class SaveResultCollector(
    private val flow: Flow<Resource<*>>,
    private val owner: LifecycleOwner,
    private val fragment: ReminderEditFragment
) {
    /**
     * Upstream is collected only while owner is at least STARTED. It is cancelled on stop and
     * collected again on the next start.
     */
    suspend fun observe() =
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(ReminderResultObserver(fragment, ReminderResultObserver.MODE_SAVE))
}
