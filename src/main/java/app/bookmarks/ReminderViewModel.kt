package app.bookmarks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.CityRepository2
import app.data2.CitySyncRepository
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.Reminder
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class ReminderViewModel(
        regionsRepository: CitySyncRepository,
        val reminderRepository: CityRepository2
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

    fun requestDate(localDate: LocalDate) {
        viewModelScope.launch {
        }
    }

}
