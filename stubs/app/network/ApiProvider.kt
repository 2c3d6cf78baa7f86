package app.network

import io.jaldafen.android.lib.network.responses.messages.MessageData
import core.ServiceLocator

/**
 * Stand-in for the chat server's edge: the support chat SDK's API provider (see
 * app/lifecycle/AppContainer.kt), the message paging call app/inject/provider/ChatHelpers makes. The
 * chat server can't be had: the page is read through the tree's ok.ChatApi client that
 * core/ServiceLocator points at its replacement (stubserver/Chat.kt), older than the part [after] names.
 */
class ApiProvider private constructor() {
    val api = Api()

    class Api {
        suspend fun loadMessages(conversationId: String, after: String): MessagesPage {
            val response = ServiceLocator.getInstance().conversations.api
                .getConversationPartsPage(conversationId, after, false, "to_past")
            return MessagesPage(response.meta?.let { PageMeta(it.error, it.nextAfter) }, response.data)
        }
    }

    /** A page of a conversation's messages. */
    class MessagesPage(val meta: PageMeta?, val data: List<MessageData>?)

    /** The page's error, if any, and where the next page starts. */
    class PageMeta(val error: String?, val nextAfter: String?)

    companion object {
        private val instance = ApiProvider()

        fun getInstance(): ApiProvider = instance
    }
}
