package app.chat3

/**
 * What a message shows: text with attachments, a linked article or a contact input.
 */
sealed class MessageContent
