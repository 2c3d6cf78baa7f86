package app.lifecycle

import com.google.gson.JsonObject
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.models.UserConversations
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotResponse
import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.lib.network.responses.start_conversation.StartConversationResponse
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse
import java.io.IOException

/**
 * Stand-in for the Carrot quest support chat SDK's API service (see AppContainer.kt): its calls on the
 * chat server (api) and the message fetch built on them. The chat server can't be had, so each call
 * fails with an IOException.
 */
class ChatApiService {
    val api = Calls()

    suspend fun fetchMessages(conversationId: String): MessagesResponse? = throw noServer()

    class Calls {
        suspend fun readConversation(conversationId: String): Meta = throw noServer()

        suspend fun setPresence(status: String, screenName: String?): Meta = throw noServer()

        suspend fun fetchUser(userId: String, byUserId: Boolean): User = throw noServer()

        suspend fun rateMessage(messageId: String, rate: JsonObject): Meta = throw noServer()

        suspend fun getTriggers(): TriggersResponse = throw noServer()

        suspend fun getChooseRoutingData(conversation: String?): ChooseRoutingBotResponse = throw noServer()

        suspend fun getConversations(after: String): UserConversations = throw noServer()

        suspend fun setSelfTriggers(events: List<Any?>): NetworkResponse<*> = throw noServer()

        suspend fun getMessages(conversationId: String?): MessagesResponse = throw noServer()

        suspend fun getConversation(conversationId: String?): ConversationResponse = throw noServer()

        suspend fun startConversation(userId: String?, body: String): StartConversationResponse = throw noServer()
    }

    /** The SDK's service set as services() and network() hand it out: one api serves them all. */
    class Services(service: ChatApiService) {
        val messagesApi = service
        val triggerRepository = service
    }
}

private fun noServer() = IOException("no Carrot quest chat server")
