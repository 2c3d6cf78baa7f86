package chatstate

import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse

/**
 * Stand-in for the Carrot quest support chat SDK's message state (see app/lifecycle/AppContainer.kt):
 * the open chat's messages, the next-page cursor and the welcome message waiting to be shown, as the
 * tree's chat utilities (app/chat/util) read and write them. The stand-in keeps them in memory; no
 * chat screen shows them.
 */
class ChatMessages {
    var messages = MessagesResponse()

    var pendingMessage: MessageData? = null

    var nextAfter: String? = null

    private val cache = LinkedHashMap<String, MessageData>()

    /** Keeps a fetched message for [findMessage]; null keeps nothing. */
    @Synchronized
    fun cacheMessage(message: MessageData?) {
        val id = message?.id ?: return
        cache[id] = message
    }

    /** The pending message, once handled, is one of the chat's messages. */
    fun handleMessage(message: MessageData) {
        cacheMessage(message)
    }

    @Synchronized
    fun findMessage(id: String?): MessageData? = cache[id] ?: messages.data?.firstOrNull { it.id == id }
}

private val state = ChatMessages()

/** The SDK's message state. */
fun appContext(): ChatMessages = state
