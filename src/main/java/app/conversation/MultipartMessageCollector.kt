/*
 * Handles each message data a flow emits: null values and conversations the shared store cannot
 * find are dropped, and only conversations with more than one part reach the IO-dispatcher call
 * that carries a ConversationCoroutine element.
 */
package app.conversation

import app.async.ConversationCoroutine
import app.messages.ConversationStore
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal object MultipartMessageCollector : FlowCollector<MessageData?> {

    override suspend fun emit(value: MessageData?) {
        val data = value ?: return

        // Lazily create the shared store under a class lock.
        val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
            ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
        }

        val conv = store.getConversation(
            data.conversation
        )

        if (conv == null) return

        // A null parts count is treated as 0, so a count of 1 or null skips the call.
        if ((conv.partsCount ?: 0) > 1) {

            withContext(
                Dispatchers.IO,
                ConversationCoroutine(
                    data.conversation,
                    4
                )
            )
        }
    }
}
