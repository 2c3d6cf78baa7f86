package app.chatdi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Stand-in for the Carrot quest support chat SDK's component graph as its chat input reads it (see
 * app/lifecycle/AppContainer.kt): the sender of "user is typing" notices. There is no chat server, so
 * a notice goes nowhere.
 */
class ChatComponents private constructor() {
    private val sender = TypingSender()

    fun typingSender(): TypingSender = sender

    class TypingSender {
        var lastSentAt: Long? = null
        var job: Job? = null
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        suspend fun sendTyping(conversationId: String, text: String) {
        }
    }

    companion object {
        @JvmStatic
        val instance = ChatComponents()
    }
}
