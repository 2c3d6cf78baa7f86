package messaging

import java.io.IOException

/**
 * Stand-in for the Carrot quest support chat SDK's bot-answer sender (see app/lifecycle/AppContainer.kt):
 * it posts the user's answer to a bot message. The chat server can't be had, so a send fails with an
 * IOException, which app/chat/presenter/ReplyDialogCoroutine logs.
 */
object MessageSender {
    suspend fun send(messageId: String, key: String, value: String): Unit =
        throw IOException("no Carrot quest chat server")
}
