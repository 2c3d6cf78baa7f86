package app.conversations

import app.lifecycle.AppContainer
import app.messages.ConversationStore
import io.jaldafen.android.lib.network.responses.conversation.DataConversation

/**
 * The support chat SDK's conversation fetcher: a fetch asks the chat server for the conversation
 * through the container's API service and keeps the answer in the SDK's ConversationStore, where a
 * lookup reads it. A failed request throws to the caller.
 */
object ConversationFetcher {
    @JvmStatic
    suspend fun fetchConversation(conversationId: String?): DataConversation? {
        if (!AppContainer.isInit()) return null
        val conversation = AppContainer.instance.apiService.api.getConversation(conversationId).data
        ConversationStore.save(conversation)
        return conversation
    }

    @JvmStatic
    fun getConversation(conversationId: String?): DataConversation? =
        ConversationStore.instance?.getConversation(conversationId)
}
