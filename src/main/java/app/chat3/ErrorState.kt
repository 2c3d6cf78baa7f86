package app.chat3

/**
 * Chat screen that failed to load, with the kind of error shown.
 */
data class ErrorState(val errorType: ChatErrorType) : ChatState()
