package app.chatdi

import app.di2.AppLogger
import app.lifecycle.AppContainer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * The support chat SDK's component graph as its chat input reads it: the sender of "user is typing"
 * notices, which go to the chat server through the container's API service (ChatApi.setTyping).
 */
class ChatComponents private constructor() {
    private val sender = TypingSender()

    fun typingSender(): TypingSender = sender

    class TypingSender {
        var lastSentAt: Long? = null
        var job: Job? = null
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Tells the chat server that the user is typing [text] in the conversation; a failure is only logged. */
        suspend fun sendTyping(conversationId: String, text: String) {
            try {
                AppContainer.instance.apiService.api.setTyping(conversationId, text, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("TypingSender", e.toString(), e)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance = ChatComponents()
    }
}
