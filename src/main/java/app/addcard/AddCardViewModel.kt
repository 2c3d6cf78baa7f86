package app.addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.SessionRepository
import push.token.PushTokenFetcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class AddCardViewModel(
    private val pushTokenId: PushTokenFetcher,
    private val clientRepository: SessionRepository
) : ViewModel() {

    val bindingFlow = clientRepository.searchItems(null)

    /**
     * One buffer slot lets a click emit without suspending while the collector is busy.
     */
    val eventChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * flatMapLatest cancels an unfinished createCard when a newer token arrives.
     */
    val events = eventChannel.flatMapLatest { authToken ->
        clientRepository.createCard(authToken)
    }

    fun setCardBindingDone() {
        viewModelScope.launch {
            clientRepository.refreshClient()
        }
    }
}
