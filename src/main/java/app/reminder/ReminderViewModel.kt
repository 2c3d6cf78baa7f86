package app.reminder

import androidx.lifecycle.ViewModel
import app.data2.CityRepository2
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ReminderViewModel(reminderRepository: CityRepository2) : ViewModel() {
    val repository = reminderRepository

    /**
     * One extra buffer slot lets tryEmit succeed while a collector is still busy. With no replay,
     * late collectors miss earlier values.
     */
    val _messages = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val messages = _messages.asSharedFlow()

    val _errors = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val errors = _errors.asSharedFlow()
}
