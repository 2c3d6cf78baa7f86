package app.async

/**
 * What the chat container shows: a conversation (Dialog), the topics, or an error.
 */
sealed class ConversationState
