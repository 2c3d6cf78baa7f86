/*
 * Connectivity snapshot; cellularProvider and internet are required, other fields default to null
 * or false.
 */
package app.device2

data class NetworkInfo(
    val connectionType: String? = null,
    val ipAddress: String? = null,
    val cellularProvider: String?,
    val wifiName: String? = null,
    val internet: Boolean,
    val vpn: Boolean = false
)
