package app.chat3

/**
 * Raised when the list nears its oldest loaded message and older ones can be loaded.
 */
object LoadMoreRequested : UiEvent()
