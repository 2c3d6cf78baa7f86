package app.bookmarks

import app.data2.ApiFetcher
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The item reminders of the selected city (ApiFetcher kind 2), loading first, then the result;
 * each collection asks the server again, so the list reloads whenever its screen starts again.
 */
val ReminderViewModel.eventFlow: Flow<Resource<Any?>>
    get() = ApiFetcher(reminderRepository, 2).createFlow()
