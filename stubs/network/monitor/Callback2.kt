package network.monitor

/** Stand-in for the Carrot quest chat SDK's network listener (see ContextHolder.kt): told when the device goes on- or offline. */
interface Callback2 {
    fun onNetworkChanged(isOnline: Boolean)
}
