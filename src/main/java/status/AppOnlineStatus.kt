package status

/**
 * The chat SDK's app online status: whether the app's operators are online, as the connect answer
 * and the realtime online-status message give it (ResumableTask case 15 maps "online"/"offline",
 * anything else to UNKNOWN).
 */
enum class AppOnlineStatus {
    ONLINE, OFFLINE, UNKNOWN
}

/** The name sdk/connect/ConnectSuccess gives the same status. */
typealias OnlineStatus = AppOnlineStatus
