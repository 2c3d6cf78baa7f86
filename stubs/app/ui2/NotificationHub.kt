/*
 * Stand-in for the Carrot quest chat SDK's push notification handler (the SDK is not served here;
 * see app/lifecycle/AppContainer.kt). No chat runs, so a chat push shows nothing.
 */
package app.ui2

class NotificationHub {
    fun post(data: Map<String, String>?) {
    }

    /** The SDK's notification delegate. */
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
