package app.data2

import app.chat.util.MessagingUtils

/**
 * Puts off one scheduled intake of a reminder (POST reminders/delay) by delayTime.
 */
class SkipReminderCall(
    val repository: ReminderRepository,
    val reminderId: Long,
    val scheduleTime: Long,
    val delayTime: Long
) : MessagingUtils() {

    override suspend fun produce(): Unit = repository.apiService.skipReminder(reminderId, scheduleTime, delayTime)
}
