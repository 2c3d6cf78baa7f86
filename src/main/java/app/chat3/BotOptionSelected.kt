/*
 * Event carrying the bot option the user picked, with its message id.
 */
package app.chat3

data class BotOptionSelected(val messageId: String, val option: BotOption) : UiEvent()
