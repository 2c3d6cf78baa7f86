package network.monitor

/** The support chat SDK's network listener (see ContextHolder.kt): told when the device goes on- or offline. */
interface Callback2 {
    fun onNetworkChanged(isOnline: Boolean)
}
