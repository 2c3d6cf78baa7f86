/*
 * Stand-in for the Carrot quest support chat SDK's reason a realtime socket reconnects (see
 * app/lifecycle/AppContainer.kt and app/auth2/OrderViewModel.kt): only the "no reason" the tree
 * sets before a connect.
 */
package app.connection

enum class ReconnectReason {
    NONE
}
