package addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.SessionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import push.token.PushTokenFetcher

class AddCardViewModel(
    private val pushTokenId: PushTokenFetcher,
    val clientRepository: SessionRepository,
) : ViewModel() {

    /**
     * With one extra buffer slot, one action can wait while a request is still running instead of
     * suspending the sender.
     */
    val channel = MutableSharedFlow<Action>(extraBufferCapacity = 1)

    /**
     * transformLatest cancels a running request when a new action arrives, so only the newest
     * action's result is emitted. It runs in the view model's scope, so a request goes on while the
     * screen is stopped, and a new collector gets the latest state.
     */
    val stateFlow = channel.transformLatest<Action, State> { action ->
        emit(State.Loading)

        val res = when (action) {
            is Action.AddCard -> runCatching { clientRepository.addCard(action.cardName, action.token) }
        }

        res.fold(
            { emit(State.AddCardSuccess) },
            { emit(State.AddCardError) },
        )
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    sealed class State {
        data object Loading : State()
        data object AddCardSuccess : State()
        data object AddCardError : State()
    }

    sealed class Action {
        data class AddCard(val cardName: String, val token: String) : Action()
    }
}
