/*
 * Sends a geolocation request as JSON to the v2/geolocation endpoint and turns the HTTP reply into
 * a Result. The URL and headers are built once at construction. Each call serializes the request,
 * posts it on the IO dispatcher through the injected HTTP client, and maps the status code to
 * either a RadarResponse or a RadarApiResponseError. Exceptions thrown inside the IO block do not
 * escape; they become NetworkError.
 */
package ru.alneria.sdk.positioning.radar.internal

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.alneria.sdk.Logger
import ru.alneria.sdk.Result
import ru.alneria.sdk.globalApplicationContext
import ru.alneria.sdk.positioning.radar.RadarApiHttpClient

internal class RadarGeolocationClient(
    apiKey: String,
    baseUrl: String,
    xAppId: String?,
    private val httpClient: RadarApiHttpClient
) {
    /**
     * Falls back to the application's package name when no app id is given, so
     * globalApplicationContext must already be set when this class is constructed.
     */
    private val xAppId: String = xAppId ?: globalApplicationContext.packageName
    private val url =
        Uri
            .parse(baseUrl)
            .buildUpon()
            .appendPath("v2")
            .appendPath("geolocation")
            .appendQueryParameter("key", apiKey)
            .build()
            .toString()

    private val headers: Map<String, String> = mapOf(
        "Content-Type" to "application/json",
        "Accept" to "application/json",
        "X-App-Id" to this.xAppId
    )

    suspend fun getGeolocation(
        request: RadarRequest
    ): Result<RadarResponse, RadarApiResponseError> {
        // Serialization runs before the try block, so an encoding failure reaches the caller as an
        // exception rather than becoming a NetworkError.
        val requestBody = Json.encodeToString(RadarRequest.serializer(), request)

        return withContext(Dispatchers.IO) {
            try {
                val response = httpClient.post(url, requestBody, headers)

                Logger.v("RADAR: ${response.code} received.")

                when (response.code) {
                    200 -> {
                        val radarResponse = Json.decodeFromString(RadarResponse.serializer(), response.body)
                        Logger.v("RADAR message: ${radarResponse.state}")
                        Result.Success(radarResponse)
                    }
                    // A 204 has no body to decode, so a success response is built here with a
                    // fixed state and status code 204.
                    204 -> {
                        Logger.v("RADAR message: geoposition_is_not_located")
                        val radarResponse = RadarResponse(
                            state = "geoposition_is_not_located",
                            statusCode = 204
                        )
                        Result.Success(radarResponse)
                    }
                    400 -> {
                        val errorResponse = Json.decodeFromString(RadarResponse.serializer(), response.body)
                        // The state fallback only affects the log line; the returned BadRequest
                        // uses the literal "Bad request" when there is no error description.
                        val errorDescription = (errorResponse.error?.description ?: errorResponse.state)
                        Logger.v("RADAR message: ${errorDescription}")
                        Result.Failure(RadarApiResponseError.BadRequest(errorResponse.error?.description ?: "Bad request"))
                    }
                    429 -> {
                        Logger.w("RADAR message: failure: rate limit exceeded")
                        Result.Failure(RadarApiResponseError.RateLimitExceeded)
                    }
                    503 -> {
                        Logger.w("RADAR message: failure: service unavailable")
                        Result.Failure(RadarApiResponseError.ServiceUnavailable)
                    }
                    402 -> {
                        Logger.w("RADAR message: quota exceeded")
                        Result.Failure(RadarApiResponseError.QuotaExceeded)
                    }
                    403 -> {
                        Logger.w("RADAR message: invalid api key")
                        Result.Failure(RadarApiResponseError.InvalidApiKey)
                    }
                    else -> {
                        Logger.w("RADAR message: failure: unexpected error")
                        Result.Failure(RadarApiResponseError.UnexpectedError(response.code, response.body))
                    }
                }
            } catch (e: Exception) {
                Logger.w("RADAR message: failure: unexpected network error")
                Result.Failure(RadarApiResponseError.NetworkError(e))
            }
        }
    }
}
