/*
 * Runs a skip-reminder request for the reminder screen (id 0) or the main screen (any other id).
 * It takes the repository from that view model and collects the resulting flow into that screen's
 * handler. The model must match the id's type, or the cast throws.
 */
package app.bookmarks

import androidx.lifecycle.ViewModel
import app.data2.ReminderRepository
import app.data2.SkipReminderCall
import app.main.MainViewModel
import app.main.RecordCollector

class ReminderPageCollector(
  private val model: ViewModel,
  private val reminderId: Long,
  private val time: Long,
  private val skipTime: Long,
  private val id: Int
) {
  suspend fun run() {
    when (id) {
      0 -> {
        val covariance: ReminderViewModel = model as ReminderViewModel
        val repository: ReminderRepository = covariance.reminderRepository
        SkipReminderCall(repository, reminderId, time, skipTime).asFlow()
            .collect(ItemDialogHandler(covariance, 4))
      }
      else -> {
        val covariance: MainViewModel = model as MainViewModel
        val repository: ReminderRepository = covariance.reminderRepository
        SkipReminderCall(repository, reminderId, time, skipTime).asFlow()
            .collect(RecordCollector(covariance, 2))
      }
    }
  }
}
