package realtime

/**
 * Stand-in for the chat server's edge: the support chat SDK's JWT realtime web socket client (see
 * app/lifecycle/AppContainer.kt). The chat server can't be had: connect() opens nothing.
 */
open class RealtimeSocketClient(val appId: String?) {
    open fun connect() {
    }
}

/**
 * Stand-in for the chat server's edge: the support chat SDK's token refresher, which asks the chat
 * server for a new token. The chat server can't be had, so there is no token.
 */
object TokenRefresher {
    suspend fun refresh(): String? = null
}
