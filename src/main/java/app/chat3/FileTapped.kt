/*
 * UI event naming the message and attachment of a tapped file.
 */
package app.chat3

internal data class FileTapped(val messageId: String, val attachmentId: String) : UiEvent()
