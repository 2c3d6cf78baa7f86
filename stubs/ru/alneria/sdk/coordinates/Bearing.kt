// Stand-in for the map SDK engine's ru.alneria.sdk.coordinates.Bearing: an angle in degrees.
package ru.alneria.sdk.coordinates

@JvmInline
value class Bearing(val value: Double)
