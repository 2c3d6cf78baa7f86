/*
 * UI event carrying the id of a tapped message.
 */
package app.chat3

internal data class MessageTapped(val messageId: String) : UiEvent()
