/*
 * Fetches the conversation of each message in a received list, one after another in list order. A
 * failed fetch is ignored so the rest still run, while cancellation is rethrown.
 */
package app.messages

import app.conversations.ConversationFetcher
import io.jaldafen.android.lib.network.responses.messages.MessageData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

object MessageListCollector : FlowCollector<List<MessageData>> {
    override suspend fun emit(value: List<MessageData>) = syncConversations(value)

    suspend fun syncConversations(messages: List<MessageData>) {
        messages.forEach { message ->
            try { ConversationFetcher.fetchConversation(message.conversation) }
            catch (e: CancellationException) { throw e }
            catch (e: Exception) { }
        }
    }
}
