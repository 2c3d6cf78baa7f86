package app.session

import app.messages.ConversationStore
import events.EventBusHolder
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.Flow

/**
 * The chat SDK's current session: the conversations as the tree's own ConversationStore holds them,
 * and the chat user's id as the SDK publishes it ("" while there is no user).
 */
class ChatSession(store: ConversationStore) {
    val conversationEvents: Flow<List<DataConversation>> = store.conversations

    val userId: String get() = EventBusHolder.currentId() ?: ""
}

/** The current session over the shared conversation store. */
fun currentSession(): ChatSession = ChatSession(ConversationStore.shared())
