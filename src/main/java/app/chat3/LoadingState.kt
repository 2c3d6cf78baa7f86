package app.chat3

/**
 * Vote card while its rating is being sent.
 */
object LoadingState : VoteState()
