package model

/**
 * A conversation of the chat's conversation list, known by its id.
 */
class ConversationItem(
    @JvmField val id: String,
)
