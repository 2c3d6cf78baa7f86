/*
 * Error payload nested in RadarResponse, holding only a required description string.
 */
package ru.alneria.sdk.positioning.radar.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class RadarResponseErrorDetails(
    val description: String,
)
