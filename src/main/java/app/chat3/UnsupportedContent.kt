package app.chat3

/**
 * Content of a message type the chat screen can't show.
 */
object UnsupportedContent : MessageContent()
