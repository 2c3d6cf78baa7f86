package app.network

import io.jaldafen.android.lib.network.responses.messages.MessageData
import java.io.IOException

/**
 * Stand-in for the chat server's edge: the support chat SDK's API provider (see
 * app/lifecycle/AppContainer.kt), the message paging call app/inject/provider/ChatHelpers makes. The
 * chat server can't be had, so the call fails with an IOException, as the other chat server calls do.
 */
class ApiProvider private constructor() {
    val api = Api()

    class Api {
        suspend fun loadMessages(conversationId: String, after: String): MessagesPage =
            throw IOException("no chat server")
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
