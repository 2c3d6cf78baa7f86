package app.session

import app.messages.ConversationStore
import events.EventBusHolder
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The chat SDK's current session: the conversations as the tree's own ConversationStore holds them,
 * and the chat user's id as the SDK publishes it ("" while there is no user).
 */
class ChatSession(store: ConversationStore) {
    /**
     * The conversations, each time one comes, goes or is updated on the server (its last update):
     * a conversation saved again as it was (the presenter's refetch on each event) is no new event.
     */
    val conversationEvents: Flow<List<DataConversation>> =
        store.conversations.distinctUntilChanged { old, new -> old.map { it.id to it.lastUpdate } == new.map { it.id to it.lastUpdate } }

    val userId: String get() = EventBusHolder.currentId() ?: ""
}

/** The current session over the shared conversation store. */
fun currentSession(): ChatSession = ChatSession(ConversationStore.shared())
