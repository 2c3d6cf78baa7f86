/*
 * Event reporting the score and comment the user sent for a message.
 */
package app.chat3

data class CommentVoteSent(
    val messageId: String,
    val score: Int,
    val comment: String,
) : UiEvent()
