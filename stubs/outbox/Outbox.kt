/*
 * Stand-in for the Carrot quest chat SDK's outbox (the SDK is not served here; see
 * app/lifecycle/AppContainer.kt): messages that failed to send wait here for the SDK's socket to
 * send them again. No socket connects, so they are only kept.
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
