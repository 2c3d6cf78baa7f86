/*
 * Closed set of failure outcomes for a geolocation request, so callers can match exhaustively on
 * HTTP-derived cases, network exceptions and unexpected status codes.
 */
package ru.alneria.sdk.positioning.radar.internal

internal sealed class RadarApiResponseError {
    data class UnexpectedError(
        val code: Int,
        val message: String?
    ): RadarApiResponseError()
    object ServiceUnavailable: RadarApiResponseError()
    object RateLimitExceeded: RadarApiResponseError()
    object QuotaExceeded: RadarApiResponseError()
    object InvalidApiKey: RadarApiResponseError()
    data class BadRequest(val description: String): RadarApiResponseError()
    data class NetworkError(val throwable: Throwable): RadarApiResponseError()
}
