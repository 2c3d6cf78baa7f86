/*
 * Reports the device's IPv4 address on the currently active network as one of the collectors
 * feeding Radar data. collect reads the link addresses of ConnectivityManager's active network and
 * needs no permissions. It returns null when no network is active, when link properties are
 * missing, or when no address passes the filters.
 */
package ru.alneria.sdk.positioning.radar.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Collections

internal class IpAddressDataCollector(context: Context) : DataCollector<String?> {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("RedundantNullableReturnType")
    override fun collect(): String? {
        return getIpAddress(connectivityManager.activeNetwork)
    }

    override fun requiredPermissions(): List<String> = emptyList()
    override fun hasPermissions(): Boolean = true

    private fun getIpAddress(network: Network?): String? {
        // Takes the first IPv4 address that is neither loopback nor link-local.
        if (network == null) return null
        // Missing link properties for the network yield null rather than an empty list.
        val linkAddresses = connectivityManager.getLinkProperties(network)?.linkAddresses ?: return null
        return linkAddresses
            .mapNotNull { it.address }
            .filterNot { it.isLoopbackAddress }
            .filterNot { it.isLinkLocalAddress }
            .filterNot { it is Inet6Address }
            .firstOrNull()
            ?.hostAddress
    }

    /**
     * Scans every network interface instead of only the active network, applying the same filters;
     * any exception during enumeration yields null.
     */
    private fun getLegacyIpAddress(): String? {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces() ?: return null
            return Collections.list(networkInterfaces)
                .flatMap { Collections.list(it.inetAddresses) }
                .filterNot { it.isLoopbackAddress }
                .filterNot { it.isLinkLocalAddress }
                .filterNot { it is Inet6Address }
                .firstOrNull()
                ?.hostAddress
        } catch (e: Exception) {
            return null
        }
    }
}
