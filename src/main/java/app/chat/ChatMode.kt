package app.chat

/** What the chat's input is doing: plain messages, a bot's question, or a talk with a bot or a manager. */
enum class ChatMode {
    NORMAL,
    BOT_INPUT,
    IN_BOT_TALK,
    IN_MANAGER_TALK,
    BOT_WAITING_MANAGER,
}
