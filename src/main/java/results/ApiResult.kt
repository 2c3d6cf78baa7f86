package results

/**
 * The chat SDK's user state (published by app.session5.UserSession and the session's dispatch
 * block through events.EventBusHolder): the chat user's id and token, whether they have
 * conversations, whether they are banned, and the ids of their unread conversations.
 */
data class ApiResult(
    val id: String,
    val token: String,
    val hasConversations: Boolean,
    val banned: Boolean,
    val conversationsUnread: List<String>,
)
