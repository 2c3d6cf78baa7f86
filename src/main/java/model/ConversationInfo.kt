package model

/**
 * A row of the chat's conversation list: a group of conversations or one conversation.
 */
sealed class ConversationInfo

/** A group of conversations, known by its id. */
class ConversationGroup(
    @JvmField val id: String,
) : ConversationInfo()

/** One conversation's row. */
class ConversationEntry(
    @JvmField val item: ConversationItem,
) : ConversationInfo()
