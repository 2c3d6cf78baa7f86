/*
 * Suspending block that collects reminder schedules between fromTime and toTime into a view model.
 * Kinds 0 and 1 need a MainViewModel and pass their kind to both ReminderScheduleTask and
 * RecordCollector. Any other kind needs a ReminderViewModel and uses task kind 0 with a
 * ResourceCollector. If the view model's type does not match the kind, the cast throws
 * ClassCastException.
 */
package app.main

import androidx.lifecycle.ViewModel
import app.bookmarks.ReminderViewModel
import app.bookmarks.ResourceCollector
import app.data2.ReminderScheduleTask
import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda(private val viewModel: ViewModel, private val fromTime: Long, private val toTime: Long, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                viewModel as MainViewModel
                val reminderRepository = viewModel.reminderRepository
                // collect suspends until the flow completes, so invoke returns only then or when
                // it is cancelled.
                ReminderScheduleTask(reminderRepository, fromTime, toTime, 0).createFlow().collect(RecordCollector(viewModel, 0))
            }
            1 -> {
                viewModel as MainViewModel
                val reminderRepository = viewModel.reminderRepository
                ReminderScheduleTask(reminderRepository, fromTime, toTime, 1).createFlow().collect(RecordCollector(viewModel, 1))
            }
            else -> {
                viewModel as ReminderViewModel
                val reminderRepository = viewModel.reminderRepository
                ReminderScheduleTask(reminderRepository, fromTime, toTime, 0).createFlow().collect(ResourceCollector(viewModel, 0))
            }
        }
    }
}
