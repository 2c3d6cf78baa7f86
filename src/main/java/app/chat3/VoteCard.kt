/*
 * ChatItem variant that pairs a message id with its VoteState and question text.
 */
package app.chat3

data class VoteCard(
    val messageId: String,
    val voteState: VoteState,
    val questionText: String,
) : ChatItem()
