package chatstate

import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse

/**
 * The support chat SDK's message state: the open chat's messages, the next-page cursor and the
 * welcome message waiting to be shown, as the chat utilities (app/chat/util) read and write them,
 * with the messages fetched one by one, kept for lookups by id.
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
    @Synchronized
    fun handleMessage(message: MessageData) {
        val data: List<MessageData> = messages.data ?: emptyList()
        if (data.none { it.id == message.id }) {
            messages.data = ArrayList(data).apply { add(message) }
        }
        cacheMessage(message)
    }

    @Synchronized
    fun findMessage(id: String?): MessageData? = cache[id] ?: messages.data?.firstOrNull { it.id == id }
}

private val state = ChatMessages()

/** The SDK's message state. */
fun appContext(): ChatMessages = state
