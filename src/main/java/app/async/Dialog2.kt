package app.async

/**
 * Conversation state data
 */
data class Dialog(
    val conversationId: String,
    val isNew: Boolean
) : ConversationState()
