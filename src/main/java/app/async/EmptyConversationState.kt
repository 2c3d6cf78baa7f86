package app.async

/**
 * The chat container has no conversation to show yet.
 */
object EmptyConversationState : ConversationState()
