/*
 * UI event carrying a vote card's message id and chosen score.
 */
package app.chat3

internal data class VoteSelected(val messageId: String, val score: Int) : UiEvent()
