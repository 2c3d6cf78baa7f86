/*
 * Collects the schedule resource flow only while the owner is at least STARTED, restarting it each
 * time the owner starts again. Each Resource is passed to ScheduleCollector kind 0 for the
 * fragment.
 */
package app.bookmarks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.ScheduleReminder
import kotlinx.coroutines.flow.Flow

/**
 * Observe flow and send to callback target.
 */
suspend fun LifecycleOwner.collectTimezone(
flow: Flow<Resource<List<ScheduleReminder>>>,
fragment: ScheduleReminderFragment) {
    flow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(ScheduleCollector(fragment,0))
}
