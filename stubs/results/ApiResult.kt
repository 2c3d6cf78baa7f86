package results

/**
 * Stand-in for the Carrot quest support chat SDK's user state (see app/lifecycle/AppContainer.kt): the
 * chat user's id and token, whether they have conversations, whether they are banned, and the ids
 * of their unread conversations.
 */
data class ApiResult(
    val id: String,
    val token: String,
    val hasConversations: Boolean,
    val banned: Boolean,
    val conversationsUnread: List<String>,
)
