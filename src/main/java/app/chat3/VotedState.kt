package app.chat3

/**
 * Vote card with its committed rating.
 */
data class VotedState(val value: Int) : VoteState()
