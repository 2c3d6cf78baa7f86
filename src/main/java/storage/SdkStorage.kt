package storage

/**
 * The chat SDK's storage holder: its conversation preferences, where app/async/ConversationCoroutine
 * case 1 saves the current conversation id. The id is kept for the process: no caller reads it back
 * from disk or names a preference file for it.
 */
class SdkStorage private constructor() {
    private val conversationPreferences = ConversationPreferences()

    fun getConversationPreferences(): ConversationPreferences = conversationPreferences

    class ConversationPreferences {
        @Volatile
        var conversationId: String? = null
            private set

        fun saveConversationId(conversationId: String) {
            this.conversationId = conversationId
        }
    }

    companion object {
        @JvmStatic
        val instance = SdkStorage()
    }
}
