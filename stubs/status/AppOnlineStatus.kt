package status

/** Stand-in for the Carrot quest support chat SDK's app online status (see app/lifecycle/AppContainer.kt). */
enum class AppOnlineStatus {
    ONLINE, OFFLINE, UNKNOWN
}

/** The name sdk/connect/ConnectSuccess gives the same status. */
typealias OnlineStatus = AppOnlineStatus
