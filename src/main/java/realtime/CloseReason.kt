/*
 * The support chat SDK's reason a realtime channel is closed (see app/auth2/RealtimeWatchdogLoop.kt):
 * only the "no reason" the liveness watchdog passes before it reconnects a silent channel.
 */
package realtime

enum class CloseReason {
    NONE
}
