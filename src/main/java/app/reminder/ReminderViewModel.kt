package app.reminder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.ReminderRepository
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReminderViewModel(reminderRepository: ReminderRepository) : ViewModel() {
    val repository = reminderRepository

    /**
     * One extra buffer slot lets tryEmit succeed while a collector is still busy. With no replay,
     * late collectors miss earlier values.
     */
    val _messages = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val messages = _messages.asSharedFlow()

    val _errors = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val errors = _errors.asSharedFlow()

    /** Creates or updates the reminder on the server; the result goes to messages. */
    fun saveItemReminder(reminder: ItemReminder) {
        viewModelScope.launch { ReminderFetchJob(this@ReminderViewModel, reminder, 1).fetch() }
    }

    /** Deletes the reminder on the server; the result goes to errors. */
    fun deleteItemReminder(reminder: ItemReminder) {
        viewModelScope.launch { ReminderFetchJob(this@ReminderViewModel, reminder, 0).fetch() }
    }
}
