package app.chat3

/**
 * Chat screen while the conversation loads.
 */
object LoadingState2 : ChatState()
