// Stand-ins for the map SDK engine's ru.alneria.sdk.geometry classes the app uses: Geometry,
// PointGeometry, ComplexGeometry, GeoPointWithElevation and its point property. Plain values.
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

open class Geometry

class PointGeometry(val point: GeoPoint) : Geometry()

class ComplexGeometry(val elements: List<Geometry>) : Geometry()

data class GeoPointWithElevation(val latitude: Double, val longitude: Double) {
    constructor(point: GeoPoint) : this(point.latitude, point.longitude)
}

val GeoPointWithElevation.point: GeoPoint
    get() = GeoPoint(latitude, longitude)
