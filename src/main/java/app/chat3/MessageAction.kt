package app.chat3

/**
 * What the chat screen's list asks of its handler: a retry after an error, the next page of older
 * messages, or an action on one of the message rows.
 */
sealed class MessageAction {

    object Retry : MessageAction()

    object LoadOlder : MessageAction()

    data class Row(val action: ChatAction) : MessageAction()
}
