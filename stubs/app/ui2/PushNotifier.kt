/*
 * Stand-in for the Carrot quest chat SDK's push notifier (the SDK is not served here; see
 * app/lifecycle/AppContainer.kt): it would post a notification for a chat message that arrives
 * while the chat is closed. No chat runs and there is no chat screen to open from it, so it posts
 * none, as NotificationHub beside it shows nothing for a chat push.
 */
package app.ui2

class PushNotifier private constructor() {
    suspend fun showNotification(
        messageId: String,
        conversationId: String,
        title: String?,
        body: String?,
        source: String?,
        conversationType: String?,
    ) {
    }

    companion object {
        private val instance = PushNotifier()

        @JvmStatic
        fun getInstance(): PushNotifier = instance
    }
}
