package app.chat.presenter

import app.di2.AppLogger
import app.lifecycle.AppContainer
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The chat presenter's message fetch in its coroutine form (MessageUtils2.fetchMessage runs kind 1):
 * the message with [messageId] among the messages of conversation [conversationId], or null when it
 * is not there or the fetch fails. The continuation slot is unused.
 */
class ConversationCoroutine(
    val messageId: String?,
    val conversationId: String?,
    val flag: Boolean,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> MessageData? {

    override suspend fun invoke(scope: CoroutineScope): MessageData? = when (kind) {
        1 -> fetchMessage()
        else -> throw IllegalArgumentException("kind $kind")
    }

    private suspend fun fetchMessage(): MessageData? {
        try {
            if (!AppContainer.isInit()) return null
            val response = AppContainer.instance.apiService.api.getMessages(conversationId)
            return response.data?.firstOrNull { it.id == messageId }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("Conversations", e.toString(), e)
        }
        return null
    }
}
