/*
 * Stand-in for the map SDK's network connection manager (ru.alneria.sdk.platform). a(manager,
 * network) is the SDK's step that tells its native engine a network became available; there is no
 * native engine here (see ru/alneria/sdk/NativeObject.kt), so nothing is told.
 */
package ru.alneria.sdk.platform

import android.net.Network

class NetworkConnectionManager {
    companion object {
        @JvmStatic
        fun a(manager: NetworkConnectionManager, network: Network) {
        }
    }
}
