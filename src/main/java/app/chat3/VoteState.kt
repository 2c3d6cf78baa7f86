package app.chat3

/**
 * State of a vote card: RatedState while open, LoadingState while sending, VotedState once
 * committed.
 */
sealed class VoteState
