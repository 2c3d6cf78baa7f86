package app.database

/**
 * One bot action of a chat message as the chat SDK stores it (app.messages.MessageStore.processActions
 * builds one per action of a message): the action, the message and conversation it belongs to, and
 * when the message was created.
 */
class ConversationMessageActionEntity {
    var action: String? = null
    var actionId: String? = null
    var actionName: String? = null
    var messageId: String? = null
    var title: String? = null
    var data: String? = null
    var isDeleted: Boolean = false
    var conversation: String? = null
    var appliedAt: Long = 0L
    var text: String? = null
}
