package app.chatsettings

/**
 * The support chat SDK's chat settings as the chat input reads them. No file of the tree shows a
 * source of the "send typing notices" setting (the connect answer's settings carry none), so it is off.
 */
object ChatSettings {
    @JvmStatic
    fun isTypingEnabled(): Boolean = false
}
