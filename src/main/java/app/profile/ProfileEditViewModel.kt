/*
 * Holds the profile screen's state and runs its account actions through the session repository.
 * The client profile is a StateFlow driven by reload; each reload emission restarts the fetch.
 * Delete, logout and save each launch a coroutine in viewModelScope and forward every Resource
 * their flow emits to a matching result flow with no replay. E-mail confirmation requests arrive
 * as strings and are mapped to an AuthCommand flow.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.data2.AccountActions
import app.data2.AuthCommand
import app.data2.SessionRepository as ClientRepository
import app.data2.ParametersRepository

@OptIn(ExperimentalCoroutinesApi::class)
class ProfileEditViewModel(
    private val clientRepository: ClientRepository,
    parametersRepository: ParametersRepository
) : ViewModel() {

    /**
     * With no replay, a result emitted while nobody collects is dropped; the fragment collects
     * only while STARTED.
     */
    private val _deleteResult = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val deleteResult: SharedFlow<Resource<*>> = _deleteResult.asSharedFlow()

    private val _logoutResult = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val logoutResult: SharedFlow<Resource<*>> = _logoutResult.asSharedFlow()

    private val _saveResult = MutableSharedFlow<Resource<*>>(extraBufferCapacity = 1)
    val saveResult: SharedFlow<Resource<*>> = _saveResult.asSharedFlow()

    /**
     * Yields true only for the exact text "true"; missing data or any other value yields false.
     */
    val referralBonusesAvailable: Flow<Boolean> = parametersRepository
        .observeParameters("REFERRAL_BONUSES_AVAIL")
        .mapLatest { it.data?.value == "true" }

    // Each emission reloads the client profile
    val reload = MutableSharedFlow<Unit>(1)

    /**
     * Collected eagerly on the IO dispatcher from creation, starting at Resource.loading().
     * Because reload replays its last emission, the latest reload request is still served.
     */
    val client: StateFlow<Resource<Client>> = reload
        .flatMapLatest { clientRepository.getClient(null) }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, Resource.loading())

    val emailConfirmationRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * A newer request cancels a check still running. The flow is cold: requests sent while nothing
     * collects are lost.
     */
    val emailConfirmation = emailConfirmationRequests
        .flatMapLatest { email -> AuthCommand(clientRepository, email, 3).createFlow() }

    /**
     * Each call launches a separate coroutine, so repeated calls run concurrently and each
     * forwards its own results.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            AccountActions(clientRepository, 4).createFlow().collect { _deleteResult.emit(it) }
        }
    }

    fun logout() {
        viewModelScope.launch {
            AccountActions(clientRepository, 3).createFlow().collect { _logoutResult.emit(it) }
        }
    }

    fun saveClient(name: String, email: String, notificationsAllowed: Boolean, emailsAllowed: Boolean) {
        viewModelScope.launch {
            val client = Client(name, email, notificationsAllowed, emailsAllowed)
            // Every Resource from updateClient goes to saveResult; the fragment treats any of them
            // as leaving the screen.
            clientRepository.updateClient(client).collect { _saveResult.emit(it) }
        }
    }
}
