/*
 * Fetches one app message by id from the API. It returns the message only if its id is absent from
 * the id list read from the local database, and returns null otherwise.
 */
package app.data2

import androidx.room.util.performSuspending
import app.chat.util.MessagingUtils
import app.database.DatabaseQuery

class AppMessageCheck(
    repository: NotificationRepository,
    messageId: Long
) : MessagingUtils() {

    val repository = repository
    val messageId = messageId

    override suspend fun produce(): Any? {
        val message = repository.apiService.getAppMessage(messageId)
        val selectQuery = performSuspending(repository.appMessageDao.database, true, false, DatabaseQuery(19))
        val existingIds = selectQuery as List<*>
        return if (!existingIds.contains(message.id)) message else null
    }
}
