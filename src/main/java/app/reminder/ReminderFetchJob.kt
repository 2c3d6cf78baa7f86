/*
 * Runs one reminder request built from the view model's repository, passing the mode as case
 * index, and hands each emitted resource to a collector bound to the same mode.
 */
package app.reminder

import app.data2.ReminderRequest
import com.cyroren.pz.valueobject.ItemReminder

class ReminderFetchJob(
    private val viewModel: ReminderViewModel,
    private val reminder: ItemReminder,
    private val mode: Int
) {
    suspend fun fetch() {
        ReminderRequest(reminder = reminder, repository = viewModel.repository, caseIndex = mode)
            .createFlow()
            .collect(ResourceCollector(viewModel, mode))
    }
}
