package app.async

/** The chat container's conversation request: no conversation opened yet. */
object NoOpenedConversation

/** The chat container's conversation request: the conversation to open and whether it has unread messages. */
data class OpenedConversation(val conversationId: String, val unread: Boolean)
