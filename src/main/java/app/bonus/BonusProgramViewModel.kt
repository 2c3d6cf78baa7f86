/*
 * Exposes the screen's state as flows. The store and the client are shared eagerly on the IO
 * dispatcher from construction, starting at null. Refreshes are started on demand through
 * refreshSignal.
 */
package app.bonus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.AccountActions
import app.data2.CitySyncRepository
import app.data2.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus
import push.token.PushTokenFetcher

class BonusProgramViewModel @Inject constructor(val pushTokenId: PushTokenFetcher,
    val clientRepository: SessionRepository,
    regionsRepository: CitySyncRepository): ViewModel() {
    /**
     * With no replay, an emission made while nothing collects refreshes is lost. The extra slot
     * only lets one tryEmit succeed without suspending.
     */
    val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val regionsState = regionsRepository.citiesDao.getStore()
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
    val clientState = clientRepository.searchItems(null)
        .stateIn(viewModelScope + Dispatchers.IO,
            SharingStarted.Eagerly, null)
    // A new refresh request cancels the one still running.
    val refreshes = refreshSignal.transformLatest {
        emitAll(AccountActions(clientRepository, 1).createFlow())
    }
}
