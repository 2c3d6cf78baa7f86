package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.MainScreenLoader
import app.data2.NotificationRepository
import app.data2.ParameterRepository
import app.data2.SessionRepository
import kotlinx.coroutines.Dispatchers
import com.cyroren.pz.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class ContactViewModel(application: Application,
                       private val accountRepository: AccountRepository,
                       regionsRepository: CitySyncRepository,
                       itemsRepository: ItemsRepository,
                       parametersRepository: ParameterRepository,
                       applicationRepository: NotificationRepository,
                       val clientRepository: SessionRepository,
) : AndroidViewModel(application) {
    /**
     * A buffer of one lets tryEmit queue one message while a collector is busy. A further message
     * fails until that one is taken.
     */
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messagesFlow = messages.asSharedFlow()

    // Triggers the initial contacts load
    val menuFlow = MutableSharedFlow<Unit>(replay = 1)

    val contactsFlow = menuFlow.flatMapLatest {
        MainScreenLoader(applicationRepository, 2).createFlow()
    }
    /**
     * Null until the parameter is loaded, and also when it has no value. Starts eagerly, so it is
     * read even before anyone collects.
     */
    val installLinkState = parametersRepository.observeParameters("MOBILE_INSTALL_LINK")
            .map { it.data?.value }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
    val regionsState = regionsRepository.citiesDao.getStore()
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
    /**
     * Takes view ids. A buffer of one holds one pending request, and flatMapLatest cancels a
     * lookup still running when a newer id arrives.
     */
    val contactRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val contactLinkFlow = contactRequests.flatMapLatest { viewId ->
        accountRepository.contactLink(viewId, isAuthorized())
    }
    /**
     * Each account change cancels the previous client load (MenuFlowCollector2, case 0).
     */
    val accountItemsState = accountRepository.observeAccount().transformLatest(MenuFlowCollector2(this, 0)::invoke)
    val applicationFlow = MainScreenLoader(applicationRepository, 0).createFlow()
    /**
     * Starts with an empty string before any push result. With no replay, only current collectors
     * see each value.
     */
    val menuPuushFlow = accountRepository.observeAccount()
            .transformLatest(MenuFlowCollector2(this, 1)::invoke)
            .onStart { emit("") }
            .shareIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, 0)

    /**
     * The contact sheet's close-and-notify action (ContactActionsContinuation case 3) emits here; one
     * buffer slot lets its tryEmit succeed without suspending.
     */
    val accountState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        menuFlow.tryEmit(Unit)
    }

    fun isAuthorized(): Boolean {
        return accountRepository.hasAccount()
    }

    /**
     * The contact sheet's link for the channel view tapped (contactRequests): for a signed-in
     * client's call channel, the selected city's phone as a "tel:" link (the phone the sheet's
     * call action dials, ContactActionsContinuation case 1), once the city is known. The mail and
     * site channels have no address anywhere in the app, so they, and a guest, get nothing.
     */
    private fun AccountRepository.contactLink(viewId: Int, authorized: Boolean): Flow<String> =
        if (authorized && viewId == R.id.call1) {
            regionsState.filterNotNull().take(1).mapNotNull { city -> city.phone?.let { "tel:$it" } }
        } else {
            emptyFlow()
        }
}
