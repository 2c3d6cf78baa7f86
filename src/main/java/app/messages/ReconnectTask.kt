/*
 * Runs one job chosen by kind. 0 waits three seconds, then removes the pending message. 1, 2 and
 * any other value collect a flow into the matching collector.
 */
package app.messages

import app.lifecycle.AppContainer
import kotlinx.coroutines.delay

class ReconnectTask(
    private val kind: Int,
    private val manager: MessageStore
) {
    suspend fun run() {
        when (kind) {
            0 -> { delay(3_000L); manager.removePendingMessage() }
            1 -> AppContainer.instance.component.manager.collect(ConversationCollector(0, manager))
            2 -> manager.addedMessages.collect(MessageListCollector)
            else -> manager.addedMessages.collect(ConversationCollector(1, manager))
        }
    }
}
