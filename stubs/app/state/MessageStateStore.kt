/*
 * Stand-in for the Carrot quest support chat SDK's realtime message state (see
 * app/lifecycle/AppContainer.kt): the last message the SDK's socket delivered, which
 * app.conversation.MultipartMessageCollector follows. The stand-in SDK opens no socket, so the
 * state stays null.
 */
package app.state

import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MessageStateStore {
    val state: StateFlow<MessageData?> = MutableStateFlow(null)
}

private val store = MessageStateStore()

fun stateStore(): MessageStateStore = store
