package ru.alneria.sdk.positioning.radar

/**
 * HTTP transport of the Radar positioning API: posts a JSON body and answers the status code and
 * the response body.
 */
interface RadarApiHttpClient {
    fun post(url: String, body: String, headers: Map<String, String>): Response

    data class Response(
        val code: Int,
        val body: String,
    )
}
