/*
 * Stand-in for the support chat SDK's realtime client (its JWT web-socket service to the chat
 * server), as app.ui.cart.StateCollector case 5 (reconnect on a new JWT) and app.auth2.RealtimeWatchdogLoop
 * read it. The client is the chat server's network edge, which can't be had: it counts as offline,
 * holds no sockets or channels, and its transport and heartbeat are down, so the tree's reconnects
 * and watchdog find nothing to do. The foreground state is the app's own.
 */
package app.auth2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.connection.ReconnectReason
import realtime.CloseReason

class OrderViewModel {

    class NetworkState {
        /** The chat server is never reachable here. */
        val isOnline: Boolean = false
    }

    class AppState {
        val isForeground: Boolean
            get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /** One realtime web socket of the client. */
    interface Socket {
        fun setReconnectReason(reason: ReconnectReason)

        fun connect()
    }

    /** One realtime channel of the client, with the time its last message came in. */
    interface Channel {
        val channel: String
        val connected: Boolean
        val lastInboundAt: Long

        fun close(reason: CloseReason)

        fun reconnect()
    }

    class Transport {
        val connected: Boolean = false
    }

    class Heartbeat {
        val active: Boolean = false
    }

    val networkState = NetworkState()
    val appState = AppState()
    val transport = Transport()
    val heartbeat = Heartbeat()
    val sockets: List<Socket> = emptyList()
    val channels: List<Channel> = emptyList()

    /** Reconnect attempts since the last success. */
    var retryCount: Int = 0
}
