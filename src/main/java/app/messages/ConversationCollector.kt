/*
 * Handles values from two flows, picked by kind. For 0 a value is a typing notice: when it belongs
 * to the open conversation, its first sender is published as the pending message, and a
 * three-second removal task is restarted. Any other kind passes a message list to
 * MessageStore.scheduleRemoval, ignoring ordinary exceptions but rethrowing cancellation.
 */
package app.messages

import io.jaldafen.android.data.network.wss_responses.AdminTypingMessage
import io.jaldafen.android.lib.network.responses.messages.MessageData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ConversationCollector(
    private val kind: Int,
    private val manager: MessageStore
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val msg = value as AdminTypingMessage
                // Lazily creates the shared conversation store
                val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                    ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                }
                if (msg.conversation == store.currentConversationId) {
                    // A pending message is set only when none exists and the notice has a sender.
                    // Later notices skip this block but still reset the timer below.
                    if (manager.pendingMessage == null && msg.messageFrom != null) {
                        manager.pendingMessage = msg
                        val state = Pair(msg.messageFrom?.name, msg.messageFrom?.avatar)
                        manager.stateChannel.value = state
                        manager.addedChannel.tryEmit(arrayListOf(msg))
                    }
                    // Cancelling the old job before launching keeps one timer, so removal comes
                    // three seconds after the last notice.
                    manager.syncJob?.cancel()
                    manager.syncJob = manager.scope.launch(Dispatchers.Main) { ReconnectTask(0, manager).run() }
                }
            }
            else -> {
                val messages = value as List<MessageData>
                try { MessageStore.scheduleRemoval(manager, messages) }
                catch (e: CancellationException) { throw e }
                catch (e: Exception) { }
            }
        }
    }
}
