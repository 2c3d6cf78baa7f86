package storage

/**
 * Stand-in for the Carrot quest support chat SDK's storage holder (see app/lifecycle/AppContainer.kt):
 * its conversation preferences, where app/async/ConversationCoroutine case 1 saves the current
 * conversation id. No SDK storage here: the id is kept in memory for the process.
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
