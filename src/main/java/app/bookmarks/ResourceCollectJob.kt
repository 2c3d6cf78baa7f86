/*
 * Collects the flow only while the owner is at least STARTED, cancelling it below that state and
 * collecting afresh on return. Each value is passed to ScheduleCollector kind 1.
 */
package app.bookmarks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Observe flow and send to callback target.
 */
suspend fun LifecycleOwner.collectResources(
    flow: Flow<Resource<*>?>,
    fragment: ScheduleReminderFragment) {
    flow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(ScheduleCollector(fragment,1))
}
