package ru.alneria.sdk.positioning.radar.internal

import android.location.Location
import android.os.Build

/**
 * The readings a Radar request is built from, without the ages that change on every scan, so that
 * two snapshots compare equal when the surroundings did not change.
 */
internal data class RawSensorData(
    val wifi: List<WifiData>,
    val mobile: MobileNetworkData?,
    val gnss: GnssData?,
    val ip: String?,
) {
    data class WifiData(
        val macAddress: String,
        val signalStrengthDBm: Double,
        val frequencyGHz: Double?,
        val rttDistanceMm: Int?,
    )

    data class CellData(
        val cellID: Long,
        val signalStrengthDBm: Double,
        val locationAreaCode: Int?,
        val networkType: String?,
    )

    data class MobileNetworkData(
        val cells: List<CellData>,
        val homeMobileCountryCode: Int?,
        val homeMobileNetworkCode: Int?,
    )

    data class GnssData(
        val latitude: Double,
        val longitude: Double,
        val accuracyM: Float?,
    )
}

internal fun WifiAccessPoint.toSensorData(): RawSensorData.WifiData =
    RawSensorData.WifiData(macAddress, signalStrengthDBm, frequencyGHz, rttDistanceMm)

internal fun CellTower.toSensorData(): RawSensorData.CellData =
    RawSensorData.CellData(cellID, signalStrengthDBm, locationAreaCode, networkType)

internal fun Location.toSensorData(): RawSensorData.GnssData =
    RawSensorData.GnssData(latitude, longitude, if (hasAccuracy()) accuracy else null)

/**
 * The fix as the Radar API takes it; values the fix does not carry stay null.
 */
internal fun Location.toGnssLocation(): GnssLocation {
    val modern = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    return GnssLocation(
        latitude = latitude,
        longitude = longitude,
        altitudeM = if (hasAltitude()) altitude.toFloat() else null,
        course = if (hasBearing()) bearing.toDouble() else null,
        groundSpeedAccuracyMS = if (modern && hasSpeedAccuracy()) speedAccuracyMetersPerSecond.toDouble() else null,
        altitudeAccuracyM = if (modern && hasVerticalAccuracy()) verticalAccuracyMeters else null,
        horizontalAccuracyM = if (hasAccuracy()) accuracy else null,
        courseAccuracy = if (modern && hasBearingAccuracy()) bearingAccuracyDegrees.toDouble() else null,
        groundSpeedMS = if (hasSpeed()) speed.toDouble() else null,
    )
}
