/*
 * Exposes the referral text parameter and the account-derived referral code state for the referral
 * screen.
 */
package app.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.AccountActions
import app.data2.ParameterRepository
import app.data2.SessionRepository
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

class ReferralCodeViewModel(
    clientRepository: SessionRepository,
    parametersRepository: ParameterRepository
) : ViewModel() {

    val referralTextParameter = parametersRepository.observeParameters("REFERRAL_TEXT")

    /**
     * Eager sharing starts the account flow on the IO dispatcher as soon as the ViewModel exists,
     * and the loading initial value lets the screen show its spinner first.
     */
    val state = AccountActions(clientRepository, 2).createFlow().stateIn(
        scope = viewModelScope + Dispatchers.IO,
        started = SharingStarted.Eagerly,
        initialValue = Resource.loading()
    )
}
