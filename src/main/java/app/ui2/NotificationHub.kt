/*
 * The chat SDK's push notification handler: app.async2.DispatchTask kind 7 hands it the data of a
 * push the app receives, through the SDK's components once it is set up, through its delegate
 * before. No file shows which keys a chat push carries or which of the app's pushes are the chat's,
 * so a push's data posts nothing here; the chat's own message notifications are PushNotifier's.
 */
package app.ui2

class NotificationHub {
    fun post(data: Map<String, String>?) {
    }

    /** The SDK's notification delegate: nothing to set up before a push is handled. */
    class Delegate {
        fun initialize() {
        }
    }

    companion object {
        @JvmField
        val delegate = Delegate()

        fun post(data: Map<String, String>?) {
        }
    }
}
