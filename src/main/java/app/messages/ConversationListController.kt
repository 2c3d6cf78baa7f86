package app.messages

import com.cyroren.pz.valueobject.Resource
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector app/messages/CollectingFlow puts around each collection of the conversation-list
 * flow: a loaded list of conversations is published to the store, and each upstream value passes
 * on as a copy of the store's list (OperatorFlow kind 22's downstream reads an ArrayList).
 */
class ConversationListController(
    private val collector: FlowCollector<Any?>,
    private val store: ConversationStore,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = (value as? Resource<*>)?.data
        if (data is List<*> && data.all { it is DataConversation }) {
            store.update(data.map { it as DataConversation })
        }
        collector.emit(ArrayList(store.conversations.value))
    }
}
