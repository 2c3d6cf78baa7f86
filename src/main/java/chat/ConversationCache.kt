package chat

import io.jaldafen.android.lib.network.responses.conversation.DataConversation

/** The support chat SDK's in-memory conversation cache: the conversations added, by id. */
class ConversationCache {
    private val conversations = LinkedHashMap<String?, DataConversation>()

    @Synchronized
    fun add(conversation: DataConversation) {
        conversations[conversation.id] = conversation
    }

    companion object {
        @Volatile
        var instance: ConversationCache? = null
    }
}
