package sbp.banks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.campaign.NetworkMonitor
import app.cache.BankInfoRepository
import sbp.payments.sdk.entity.BankDictionary
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException
import app.security2.AppContextHolder

internal class BankListViewModel(val sessionId: String?) : ViewModel() {

    /**
     * Both dependencies come from Koin, so creating this before the library is initialized throws.
     */
    val repository: BankInfoRepository =
        (AppContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException).koin.get()

    val dictionary: NetworkMonitor =
        (AppContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException).koin.get()

    val stateFlow = MutableStateFlow<List<BankDictionary>?>(null)

    /**
     * Only the emission from stateFlow is used, and its value is dropped. Sharing stops one second
     * after the last subscriber leaves, and null means loading.
     */
    val bankListState = repository.verifyUrlFlow(sessionId)
        .combine(stateFlow) { banks, _ -> banks }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)

    /**
     * Events sent while nobody collects are buffered, and each one reaches a single collector.
     */
    val eventChannel = Channel<BankSelected>(Channel.BUFFERED)

    val eventFlow = eventChannel.receiveAsFlow()

}
