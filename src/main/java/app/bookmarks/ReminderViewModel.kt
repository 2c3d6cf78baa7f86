package app.bookmarks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.ApiFetcher
import app.data2.ReminderRepository
import app.data2.CitySyncRepository
import app.data2.ReminderRequest
import app.data2.ReminderScheduleTask
import app.data2.RemoteRequest
import app.data2.SkipReminderCall
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.Reminder
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.ScheduleReminder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class ReminderViewModel(
        regionsRepository: CitySyncRepository,
        val reminderRepository: ReminderRepository
) : ViewModel() {

    /**
     * Starts on the first tab. The list collector reads this value to restore the pager position,
     * and treats null as 0.
     */
    val selectedTab = MutableLiveData(0)

    val cities = regionsRepository.citiesDao.getStore()
    /**
     * Both states start as loading, so observers see loading before the first result arrives.
     */
    val reminderState = MutableStateFlow(Resource.loading<Reminder>())
    val reminderStateFlow = reminderState.asStateFlow()
    val itemsState = MutableStateFlow(Resource.loading<List<ItemReminder>>())
    val itemsStateFlow = itemsState.asStateFlow()

    /**
     * With one extra buffer slot, tryEmit can queue one value while a collector is busy. While
     * that slot is full, another tryEmit fails and its value is lost.
     */
    val itemsRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val itemsRequestFlow = itemsRequests.asSharedFlow()

    val pageRequestFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1).asSharedFlow()

    val citySelections = MutableSharedFlow<City>(extraBufferCapacity = 1)
    val citySelectionFlow = citySelections.asSharedFlow()

    val saveRequests = MutableSharedFlow<LocalDate>(extraBufferCapacity = 1)
    val deleteRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dateRequests = MutableSharedFlow<LocalDate>(extraBufferCapacity = 1)
    val timeRequests = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    val toggleRequests = MutableSharedFlow<ItemReminder>(extraBufferCapacity = 1)

    /** A reminder to delete, which ReminderFragment asks about (the items list's rows ask through ReminderItemCoroutine). */
    val deleteEvents = MutableSharedFlow<ItemReminder>(extraBufferCapacity = 1)

    /**
     * The reminders screen (ReminderFragment): its date tab asks for today's date, its time tab
     * opens the time choice (selectedTimeEvents) whose pick comes back on timeEvents.
     */
    val dateEvents = dateRequests.asSharedFlow()
    val timeEvents = timeRequests.asSharedFlow()
    val selectedTimeEvents = MutableSharedFlow<LocalTime>(extraBufferCapacity = 1)

    /** Fired by load() when no city is selected: reminders are asked per city. */
    val cityEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The schedule of the date last asked (requestDate), which the schedule page shows
     * (ScheduleCollector kind 0); the outcomes of taking a dose (acceptResults) and of putting one
     * off (skipResults), after which the page asks its date again (kinds 1 and 2).
     */
    val scheduleState = MutableStateFlow(Resource.loading<List<ScheduleReminder>>())
    val acceptResults = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val skipResults = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val loadingState = MutableStateFlow(false)
    val errorEvents = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    fun onDateTabClick() {
        dateRequests.tryEmit(LocalDate.now())
    }

    fun onTimeTabClick() {
        selectedTimeEvents.tryEmit(LocalTime.now())
    }

    /**
     * Loads the client's item reminders (itemsState) and today's schedule (requestDate).
     */
    @Suppress("UNCHECKED_CAST")
    fun load() {
        viewModelScope.launch {
            ApiFetcher(reminderRepository, 2).createFlow().collect { itemsState.value = it as Resource<List<ItemReminder>> }
        }
        viewModelScope.launch {
            val city = reminderRepository.citiesDao.loadSelection()
            if (city == null) {
                cityEvents.tryEmit(Unit)
                return@launch
            }
            requestDate(LocalDate.now())
        }
    }

    /** Removes an item's reminder (ReminderRequest case 0), then loads the schedule again. */
    fun removeItem(reminder: ItemReminder) {
        viewModelScope.launch {
            try {
                ReminderRequest(reminder, reminderRepository, 0).produce()
                load()
            } catch (e: Exception) {
                errorEvents.tryEmit(e)
            }
        }
    }

    /** Loads the schedule of [localDate] (RemoteRequest type 9) into scheduleState. */
    @Suppress("UNCHECKED_CAST")
    fun requestDate(localDate: LocalDate) {
        viewModelScope.launch {
            RemoteRequest(9, reminderRepository, localDate).createFlow()
                .collect { scheduleState.value = it as Resource<List<ScheduleReminder>> }
        }
    }

    /** Marks a scheduled dose taken (ReminderScheduleTask kind 0, reminders/take). */
    fun acceptReminder(reminder: Reminder) {
        viewModelScope.launch {
            ReminderScheduleTask(reminderRepository, reminder.reminder.id, reminder.scheduleTime, 0).createFlow()
                .collect { acceptResults.emit(it) }
        }
    }

    /** Puts a scheduled dose off by [delayTime] seconds (SkipReminderCall, reminders/delay). */
    fun skipReminder(reminder: Reminder, delayTime: Long) {
        viewModelScope.launch {
            SkipReminderCall(reminderRepository, reminder.reminder.id, reminder.scheduleTime, delayTime).createFlow()
                .collect { skipResults.emit(it) }
        }
    }

}
