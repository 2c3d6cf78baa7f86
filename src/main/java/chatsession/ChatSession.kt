package chatsession

import app.messages.ConversationStore

/**
 * The support chat SDK's session holder: the conversation the chat screen sends to, kept where the
 * tree's own ConversationStore keeps it ("" starts a new conversation).
 */
object ChatSession {
    @JvmStatic
    fun setConversationId(conversationId: String) {
        ConversationStore.shared().setCurrentConversationId(conversationId)
    }
}
