/*
 * Builds a snapshot of battery level, last known location and active network details and copies it
 * onto a click-stream event. populateEvent is the public entry point and calls three private
 * readers. When a service, permission or value is missing, each reader returns an empty string,
 * null or a partial NetworkInfo instead of throwing. The location is cached in ApiCalls and shared
 * across calls, so one fix is reused until the attempt counter forces a new read.
 */
package app.diagnostics2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import app.device2.DeviceState
import app.device2.NetworkInfo
import app.util.core.NetworkLogUtils
import clickstream.events.BaseEventData
import location.ApiCalls
import logging.Logger2

/**
 * Заполняет [BaseEventData] сетевыми и геолокационными данными устройства и уровнем заряда батареи.
 */
class DeviceInfoCollector(
    val context: Context,
    val deviceState: DeviceState
) {
    /**
     * Event fields are written only when a value came back, so a missing permission or service
     * leaves earlier values in place. Latitude and longitude are written together because the null
     * check covers the whole Location.
     */
    fun populateEvent(event: BaseEventData) {
        val batteryLevel = getBatteryLevel()
        if (batteryLevel.isNotEmpty()) {
            event.batteryLevel = batteryLevel
        }
        val location = getLastKnownLocation()
        if (location != null) {
            event.geoLatitude = location.latitude.toString()
            event.geoLongitude = location.longitude.toString()
        }
        val networkInfo = buildNetworkInfo()
        if (networkInfo != null) {
            event.connectionType = networkInfo.connectionType
            event.cellularProvider = networkInfo.cellularProvider
            event.internalIP = networkInfo.ipAddress
        }
    }

    /**
     * Returns an empty string when deviceState has no BatteryManager, when the property read
     * throws, or when capacity is negative. Otherwise it returns the percentage as text, so 57
     * becomes "57".
     */
    private fun getBatteryLevel(): String {
        return deviceState.batteryManager
            ?.runCatching {
                val level = getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                if (level >= 0) level.toString() else ""
            }
            ?.getOrDefault("") ?: ""
    }

    /**
     * A refresh sets locationAttempts to 0, and each cached call adds one. A call that sees 10
     * refreshes, so after a refresh the next ten calls reuse the cache and the eleventh reads
     * again. A refresh that yields null makes the following call read again too.
     */
    private fun getLastKnownLocation(): Location? {
        // The cached location is refreshed every 10 calls, or whenever there is none yet
        if (ApiCalls.locationAttempts >= 10 || ApiCalls.lastLocation == null) {
            val appContext = context.applicationContext
            ApiCalls.locationAttempts = 0
            // Needs fine or coarse location permission. Providers are tried in the order GPS,
            // network, passive, each only if enabled, and the first non-null fix wins. Any
            // exception is logged and null is cached.
            ApiCalls.lastLocation = try {
                val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                if (locationManager == null) {
                    null
                } else if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    null
                } else {
                    (if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null)
                        ?: (if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) else null)
                        ?: (if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER))
                            locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) else null)
                }
            } catch (e: Exception) {
                Logger2.logError("LocationProvider", "Ошибка получения локации пользователя", e)
                null
            }
        } else {
            ApiCalls.locationAttempts++
        }
        return ApiCalls.lastLocation
    }

    /**
     * Returns null without ACCESS_NETWORK_STATE. Returns a partial NetworkInfo when the manager or
     * the capabilities are missing, and a full one otherwise.
     */
    private fun buildNetworkInfo(): NetworkInfo? {
        val appContext = context.applicationContext
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger2.logWarning("NetworkInfoProvider", "Не смогли получить информацию о сети, нет разрешения ACCESS_NETWORK_STATE")
            return null
        }

        val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
        if (connectivityManager == null) {
            Logger2.logWarning("NetworkInfoProvider", "Не смогли получить информацию о сети, не получили ConnectivityManager")
            return NetworkInfo(cellularProvider = NetworkLogUtils.getOperatorName(appContext), internet = false)
        }

        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        if (networkCapabilities == null) {
            Logger2.logWarning("NetworkInfoProvider", "Не смогли получить информацию о сети, не получили NetworkCapabilities")
            return NetworkInfo(
                cellularProvider = NetworkLogUtils.getOperatorName(appContext),
                ipAddress = NetworkLogUtils.getHostIpAddress(connectivityManager, network),
                internet = NetworkLogUtils.hasInternet(connectivityManager)
            )
        }

        // The first matching transport wins, so a network with both cellular and Wi-Fi transports
        // is labelled CELLULAR. Wi-Fi Aware maps to WIFI, which also lets it reach the SSID
        // lookup.
        val connectionType = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "BLUETOOTH"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> "WIFI"
            else -> "UNKNOWN"
        }

        val cellularProvider = NetworkLogUtils.getOperatorName(appContext)
        // The SSID is read only for WIFI and only with both ACCESS_WIFI_STATE and
        // ACCESS_FINE_LOCATION. Surrounding double quotes are stripped, so "\"Home\"" becomes
        // Home.
        val ssid = when {
            connectionType != "WIFI" -> {
                Logger2.logWarning("NetworkInfoProvider", "ConnectionType не WiFi, поэтому имя WiFi получать не будем")
                null
            }

            ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED -> {
                Logger2.logWarning("NetworkInfoProvider", "Не смогли получить имя WiFi, нет разрешения ACCESS_WIFI_STATE или ACCESS_FINE_LOCATION")
                null
            }

            else -> appContext.getSystemService(WifiManager::class.java)
                ?.connectionInfo
                ?.ssid
                ?.removePrefix("\"")
                ?.removeSuffix("\"")
        }

        // If the VPN capability check throws, vpn falls back to false.
        return NetworkInfo(
            connectionType = connectionType,
            ipAddress = NetworkLogUtils.getHostIpAddress(connectivityManager, network),
            cellularProvider = cellularProvider,
            wifiName = ssid,
            internet = NetworkLogUtils.hasInternet(connectivityManager),
            vpn = runCatching { networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }.getOrDefault(false)
        )
    }
}
