/*
 * Exposes the bonus card screen's data as LiveData: client, current city and purchase history.
 * History is rebuilt on every refreshTrigger value through switchMap, which drops the previous
 * history source. The trigger starts with Unit, so history loads on the first observe. Client and
 * city flows are collected on the IO dispatcher in the view model scope.
 */
package app.seldenex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data2.AccountActions
import app.data2.CitySyncRepository
import app.data2.SessionRepository
import kotlinx.coroutines.Dispatchers

/**
 * ViewModel экрана бонусной карты
 */
class SeldeNexViewModel(
        regionsRepository: CitySyncRepository,
        clientRepository: SessionRepository,
        ) : ViewModel() {

    /**
     * =================================== PROPERTIES ==========================================
     */
    /**
     * Refresh trigger
     */
    val refreshTrigger = MutableLiveData(Unit)

    /**
     * History, reloaded on every refresh
     */
    val historyLive = refreshTrigger.switchMap {
        // A new flow is created on each trigger, so each refresh starts a fresh history load.
        AccountActions(clientRepository, 0).createFlow().asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Current client info
     */
    val clientLive = clientRepository.getClient(null).asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)

    /**
     * Current city
     */
    val regionsLive = regionsRepository.citiesDao.getStore().asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)
}
