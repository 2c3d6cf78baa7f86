package app.chat3

/**
 * One row of the chat list: a message, a date divider, bot options, a vote card or the typing
 * indicator.
 */
sealed class ChatItem
