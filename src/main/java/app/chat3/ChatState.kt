package app.chat3

/**
 * State of the chat screen: LoadingState2, ErrorState or Content.
 */
sealed class ChatState
