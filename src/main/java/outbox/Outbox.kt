/*
 * The chat SDK's outbox: messages that failed to send (read back from the SDK database's
 * FailSendingMessage rows) wait here to be sent again. No file of the tree takes them out (the
 * realtime socket that would resend them is the chat server's edge), so they are only kept.
 */
package outbox

import io.jaldafen.android.lib.network.responses.messages.MessageData

object Outbox {
    private val waiting = ArrayList<MessageData>()

    @JvmStatic
    @Synchronized
    fun add(messages: List<MessageData>) {
        waiting.addAll(messages)
    }
}
