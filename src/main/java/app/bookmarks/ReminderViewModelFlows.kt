package app.bookmarks

import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The item reminders of the selected city as load() last set them (itemsState), so the items page
 * shows each reload, the one after a delete too.
 */
val ReminderViewModel.eventFlow: Flow<Resource<List<ItemReminder>>>
    get() = itemsStateFlow
