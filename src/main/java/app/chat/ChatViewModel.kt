package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat SDK's conversation view model (the model of ChatFragment): the open conversation, whose
 * id the presenter sets when it opens one, and the text being typed in the chat input, as the
 * input's watcher (app.ui.MultiTextWatcher tag 4) hands it on.
 */
class ChatViewModel : ViewModel() {
    val conversation = Conversation("")

    val scope: CoroutineScope
        get() = viewModelScope

    private val draftState = MutableStateFlow("")

    /** The chat input's text. */
    val draft: StateFlow<String> = draftState.asStateFlow()

    suspend fun onDraftChanged(text: String) {
        draftState.value = text
    }

    class Conversation(var id: String)
}
