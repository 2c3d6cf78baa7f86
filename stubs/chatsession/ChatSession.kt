package chatsession

import app.messages.ConversationStore

/**
 * Stand-in for the Carrot quest support chat SDK's session holder (see app/lifecycle/AppContainer.kt):
 * the conversation the chat screen sends to, kept where the tree's own ConversationStore keeps it
 * ("" starts a new conversation).
 */
object ChatSession {
    @JvmStatic
    fun setConversationId(conversationId: String) {
        ConversationStore.shared().setCurrentConversationId(conversationId)
    }
}
