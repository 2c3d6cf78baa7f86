package app.chat3

/**
 * Why the chat could not load.
 */
enum class ChatErrorType {
    NO_INTERNET,
    AIRPLANE_MODE,
    GENERIC,
}
