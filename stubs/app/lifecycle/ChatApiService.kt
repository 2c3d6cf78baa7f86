package app.lifecycle

import com.google.gson.JsonObject
import core.ServiceLocator
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.models.UserConversations
import io.jaldafen.android.lib.network.responses.auth.AuthResponse
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotResponse
import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.lib.network.responses.start_conversation.StartConversationResponse
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse
import java.io.IOException

/**
 * Stand-in for the support chat SDK's API service, its network edge (see AppContainer.kt, which holds
 * it): its calls on the chat server (api) and the message fetch built on them. The chat server can't
 * be had: the calls of opening the chat and sending to it (connect, authenticateUser,
 * startConversation, getConversation, getMessages, fetchMessages) go through the tree's ok.ChatApi
 * client that core/ServiceLocator points at the chat server's replacement (stubserver/Chat.kt); each
 * other call connects nowhere and fails with an IOException.
 */
class ChatApiService {
    val api = Calls()

    suspend fun fetchMessages(conversationId: String): MessagesResponse? = chatApi().getConversationParts(conversationId)

    class Calls {
        suspend fun readConversation(conversationId: String): Meta = throw noServer()

        suspend fun setPresence(status: String, screenName: String?): Meta = throw noServer()

        suspend fun fetchUser(userId: String, byUserId: Boolean): User = throw noServer()

        suspend fun rateMessage(messageId: String, rate: JsonObject): Meta = throw noServer()

        suspend fun getTriggers(): TriggersResponse = throw noServer()

        suspend fun getChooseRoutingData(conversation: String?): ChooseRoutingBotResponse = throw noServer()

        suspend fun getConversations(after: String): UserConversations = throw noServer()

        suspend fun setSelfTriggers(events: List<Any?>): NetworkResponse<*> = throw noServer()

        suspend fun getMessages(conversationId: String?): MessagesResponse = chatApi().getConversationParts(conversationId)

        suspend fun getConversation(conversationId: String?): ConversationResponse = chatApi().getConversation(conversationId)

        suspend fun startConversation(userId: String?, body: String): StartConversationResponse =
            chatApi().startConversation(userId, body)

        /** ChatApi.connectClient: the container's setup connects with the app's API key. */
        suspend fun connect(apiKey: String): ConnectResponse =
            chatApi().connectClient(apiKey, null, null, null, null, "android", null, null, null)

        /** ChatApi.authenticateUser: the container's sign-in of a user by id and auth key. */
        suspend fun authenticateUser(userId: String, hash: String): AuthResponse =
            chatApi().authenticateUser(userId, hash, null)

        /** ChatApi.setTyping: the chat input's "user is typing" notice. */
        suspend fun setTyping(conversationId: String, body: String, fromUser: Boolean): NetworkResponse<*> = throw noServer()
    }

    /** The SDK's service set as services() and network() hand it out: one api serves them all. */
    class Services(service: ChatApiService) {
        val messagesApi = service
        val triggerRepository = service
    }
}

private fun noServer() = IOException("no chat server")

private fun chatApi() = ServiceLocator.getInstance().conversations.api
