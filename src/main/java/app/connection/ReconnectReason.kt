/*
 * The chat SDK's reason a realtime socket reconnects, set on the socket before it connects again
 * (app.ui.cart.StateCollector case 5 sets NONE on a new JWT; app.auth2.OrderViewModel's sockets
 * take it). The tree names no other reason.
 */
package app.connection

enum class ReconnectReason {
    NONE
}
