package ru.alneria.sdk.map

/**
 * A distance in meters.
 */
data class Meter(
    val value: Float = 0f,
) {

    /**
     * The empty companion object lets callers declare extension functions on Meter.Companion.
     */
    companion object
}
