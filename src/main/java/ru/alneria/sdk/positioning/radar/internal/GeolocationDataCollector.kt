/*
 * Builds a Radar API request from Wi-Fi, cell tower, IP and optional GNSS readings, but only when
 * those readings differ from the previous call. Each call runs all three collectors and converts
 * their results into a RawSensorData snapshot. It then compares that snapshot with the one kept
 * from the last call. The stored snapshot and the session id persist for the life of the instance.
 */
package ru.alneria.sdk.positioning.radar.internal

import android.annotation.SuppressLint
import android.location.Location
import java.util.UUID
import ru.alneria.sdk.Logger

internal class GeolocationDataCollector(
    private val wifiCollector: WifiDataCollector,
    private val cellTowerCollector: CellTowerDataCollector,
    private val ipAddrCollector: IpAddressDataCollector,
) {
    /**
     * Generated once per instance, so every request from this collector carries the same session
     * id.
     */
    private val sessionUUID: String = UUID.randomUUID().toString()
    private var previousSensorData: RawSensorData? = null

    @SuppressLint("MissingPermission")
    fun collectGeolocationRequest(location: Location?): RadarRequest? {
        val wifi = wifiCollector.collect()
        val mobile = cellTowerCollector.collect()
        val ip = ipAddrCollector.collect()

        val wifiSensorData = wifi?.map { it.toSensorData() } ?: emptyList()
        val mobileSensorData = mobile?.let { data ->
            RawSensorData.MobileNetworkData(
                data.cellTowers.map { it.toSensorData() },
                data.homeMobileCountryCode,
                data.homeMobileNetworkCode,
            )
        }
        val gnssSensorData = location?.toSensorData()
        val currentSensorData = RawSensorData(wifiSensorData, mobileSensorData, gnssSensorData, ip)

        val prev = previousSensorData
        Logger.v("Previous sensor data for Radar API:\n$prev")
        Logger.v("Current sensor data for RadarAPI:\n$currentSensorData")
        // On the first call prev is null, so a request is always built. Later calls depend on
        // RawSensorData's equals.
        if (prev != currentSensorData) {
            previousSensorData = currentSensorData

            // The timestamp is in whole seconds, for example 1700000000123 ms becomes 1700000000.
            // The request carries the raw collector results, not the converted sensor data used
            // for the comparison.
            val request = RadarRequest(
                sessionUUID,
                System.currentTimeMillis() / 1000,
                wifi,
                mobile,
                location?.toGnssLocation(),
                ip,
            )
            Logger.v("Sensor data For Radar API changed. Preparing request for Radar API:\n$request")
            return request
        } else {
            Logger.v("Sensor data For Radar API not changed. Skipping.")
        }

        // Null tells the caller that nothing changed since the last request.
        return null
    }

}
