package app.chat3

/**
 * Whether a message came to the user or was sent by the user.
 */
enum class MessageDirection {
    INCOMING,
    OUTGOING,
}
