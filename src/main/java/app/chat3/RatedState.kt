package app.chat3

/**
 * Vote card open for a rating.
 */
object RatedState : VoteState()
