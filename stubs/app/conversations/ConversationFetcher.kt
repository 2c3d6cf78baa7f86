package app.conversations

import app.messages.ConversationStore
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import java.io.IOException

/**
 * Stand-in for the Carrot quest support chat SDK's conversation fetcher (not served here; see
 * app/lifecycle/AppContainer.kt). The chat server can't be had and the stand-in SDK builds no
 * client for the tree's ok.ChatApi, so a fetch fails with an IOException; a lookup reads the
 * conversations the tree's own app.messages.ConversationStore holds.
 */
object ConversationFetcher {
    @JvmStatic
    suspend fun fetchConversation(conversationId: String?): DataConversation? {
        throw IOException("The chat server is not available")
    }

    @JvmStatic
    fun getConversation(conversationId: String?): DataConversation? =
        ConversationStore.instance?.getConversation(conversationId)
}
