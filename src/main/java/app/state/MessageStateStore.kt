/*
 * The chat SDK's realtime message state: the last message the SDK's socket delivered, which
 * app.conversation.MultipartMessageCollector follows. The socket is the chat server's edge and
 * delivers none here, so the state stays null until set.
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
