package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the Carrot quest support chat SDK's conversation view model (the model of ChatFragment;
 * see app/lifecycle/AppContainer.kt). No conversation is ever opened, so its conversation has no id
 * and a draft goes nowhere.
 */
class ChatViewModel : ViewModel() {
    val conversation = Conversation("")

    val scope: CoroutineScope
        get() = viewModelScope

    suspend fun onDraftChanged(text: String) {
    }

    class Conversation(val id: String)
}
