package app.chat3

/**
 * Raised by the retry button of the chat's error view.
 */
object RetryRequested : UiEvent()
