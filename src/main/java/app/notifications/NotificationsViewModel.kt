/*
 * Drives the notifications screen: the paged list, the filter chips, and marking or removing
 * notifications. A refresh event or a new filter list rebuilds one shared paging result from the
 * session repository. That result feeds both pagingLiveData and the meta behind
 * markedNotificationLiveData and notifications. installProducts and mapNotification cancel the
 * matching system notifications, call the repository on IO, then emit a refresh so the list
 * reloads. All derived flows start on first collection.
 */
package app.notifications

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.Notification
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.data2.ItemsRepository
import app.data2.SessionRepository as AuthContext

class NotificationsViewModel(
    application: Application,
    val clientRepository: AuthContext,
    val itemsRepository: ItemsRepository
) : AndroidViewModel(application) {

    /**
     * Holds the filter list set by applyFilters, and null lists every notification.
     */
    val failedSubscribedProductsRequest = MutableStateFlow<Any?>(null)
    val installRequests = failedSubscribedProductsRequest.asStateFlow()

    val notificationsUnreadRequest = MutableStateFlow<Resource<Nothing?>>(Resource.loading())

    /**
     * Passes on only non-null data, so the initial loading state yields nothing.
     */
    val notificationsUnread = notificationsUnreadRequest.asStateFlow()
        .map { it.data }
        .filter { it != null }

    /**
     * The replayed first refresh starts the first load for the list collected later; one buffer
     * slot lets mapNotification call tryEmit without suspending.
     */
    val refreshEvents = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
        .apply { tryEmit(Unit) }

    val pagingLiveData: StateFlow<PagingData<Notification>?>

    val markedNotificationLiveData: StateFlow<Meta?>

    init {
        // Shared source for both the paging data and its meta, rebuilt on every refresh event
        val notificationsPaging = refreshEvents
            .flatMapLatest {
                // Each refresh re-subscribes to the filter state, which replays its current value
                // at once. So both a refresh and a filter change call getNotificationsPaging with
                // the filters then set.
                failedSubscribedProductsRequest.map { clientRepository.getNotificationsPaging(it) }
            }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

        pagingLiveData = notificationsPaging
            .flatMapLatest { (it?.pager?.flow as Flow<PagingData<Notification>>?)?.cachedIn(viewModelScope) ?: emptyFlow() }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

        markedNotificationLiveData = notificationsPaging
            .transformLatest { emitAll((it?.meta ?: emptyFlow()) as Flow<Meta?>) }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
    }

    /**
     * The filters of the loaded notifications, as the chips show them: "all" first, checked when
     * none of the others is, then the meta's filters. Nothing comes before a meta with filters.
     */
    val notifications: Flow<List<Filter>> = markedNotificationLiveData
        .map { it?.filters }
        .filterNotNull()
        .map { filters -> listOf(Filter.all(getApplication(), filters.none { it.checked })) + filters }

    /**
     * Reloads the list for these filters; null (no filter chosen) lists every notification.
     */
    fun applyFilters(filters: List<Filter>?) {
        // The StateFlow skips a list equal to the current one, so reapplying the same filters
        // starts no reload.
        failedSubscribedProductsRequest.value = filters
    }

    fun installProducts(product: Long?, datePublication: List<Any?>?) {
        val notificationManagerCompat = NotificationManagerCompat.from(getApplication<Application>())
        // The Long id is cut to Int for the system notification, so only its low 32 bits count.
        if (product != null) notificationManagerCompat.cancel(product.toInt())
        else notificationManagerCompat.cancelAll()

        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The refresh comes only after removeNotification returns; if it throws, no refresh
            // follows.
            clientRepository.removeNotification(product, datePublication as List<Filter>?).also {
                refreshEvents.tryEmit(Unit)
            }
        }
    }

    fun mapNotification(notificationId: Long?, marked: Boolean, filters: List<Filter>?) {
        val notificationManagerCompat = NotificationManagerCompat.from(getApplication<Application>())
        if (notificationId != null) notificationManagerCompat.cancel(notificationId.toInt())
        else notificationManagerCompat.cancelAll()

        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Without filters the current meta's filters are used, and before any meta has loaded
            // this is null.
            val data = filters ?: markedNotificationLiveData.value?.filters
            clientRepository.markNotification(notificationId, marked, data)
            refreshEvents.tryEmit(Unit)
        }
    }
}
