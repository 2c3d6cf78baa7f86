package realtime

/**
 * Stand-in for the Carrot quest support chat SDK's JWT realtime web socket client (see
 * app/lifecycle/AppContainer.kt). The chat server can't be had: connect() opens nothing.
 */
open class RealtimeSocketClient(val appId: String?) {
    open fun connect() {
    }
}

/**
 * Stand-in for the Carrot quest support chat SDK's token refresher: the stand-in SDK signs no user
 * in, so there is no token.
 */
object TokenRefresher {
    suspend fun refresh(): String? = null
}
