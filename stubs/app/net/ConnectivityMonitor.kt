/*
 * Stand-in for the support chat SDK's realtime connection monitor (the SDK's socket to its chat
 * server; not served by any registry here, and the chat server can't be had): no connection is ever
 * opened, so it never reports connected and waiting for a connection never ends (callers bound the
 * wait with a timeout). Only the members the tree's callers use.
 */
package app.net

import kotlinx.coroutines.awaitCancellation

object ConnectivityMonitor {

    /** The one monitor (callers read it as `instance` and, from Java, `INSTANCE`). */
    val instance: ConnectivityMonitor get() = this

    fun isConnected(): Boolean = false

    /** Suspends until the connection is up: never, here. */
    suspend fun Check(): Nothing = awaitCancellation()

    /** Forgets the connection state before a new connect. */
    fun reset() {}

    /** Closes the connection on logout. */
    fun stop() {}

    /** The token refresh was refused (4xx). */
    fun onAuthRejected() {}
}
