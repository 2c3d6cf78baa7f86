/*
 * Stand-in for the Carrot quest support chat SDK's reason a realtime channel is closed (see
 * app/auth2/OrderViewModel.kt): only the "no reason" the tree's watchdog passes.
 */
package realtime

enum class CloseReason {
    NONE
}
