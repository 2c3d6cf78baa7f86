/*
 * Stand-ins for nv-websocket-client's connection internals (R8 renamed them into package
 * websocket; the library is served, but these classes are package-private in it): the host and port, the socket connector with its
 * settings, and the parsed target of a ws/wss URI. They hold what they are given; no socket is
 * opened here.
 */
package websocket

import javax.net.SocketFactory

class HostAddress(val host: String, val port: Int)

class SocketConnector(
    val socketFactory: SocketFactory,
    val address: HostAddress,
    val proxyAddress: HostAddress?,
    val proxyHeaders: Map<String, List<String>>?,
) {
    var mode: Int = 0
    var fallbackDelay: Int = 0
    var verifyHostname: Boolean = true
}

class ConnectionTarget(
    val secure: Boolean,
    val userInfo: String?,
    val hostHeader: String,
    val resource: String,
    val connector: SocketConnector,
)
