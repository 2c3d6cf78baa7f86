package ru.alneria.sdk.coordinates

/**
 * A point on the map: latitude and longitude in degrees.
 */
data class GeoPoint(val latitude: Double, val longitude: Double)
