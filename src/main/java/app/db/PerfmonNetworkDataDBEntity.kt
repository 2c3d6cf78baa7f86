/*
 * Holds one flat record of a network request: its client, host, path, request type, response code
 * and exception text, the size and timing figures, and the device state around it, such as
 * location, carrier, battery, connection, free memory, free disk and CPU use.
 */
package app.db

import platform.mobile.clickstream.models.AnalyticsProperty

/**
 * The nullable fields may be absent for a given request, headers and query parameters are carried
 * as lists of AnalyticsProperty, and metaId and profileId are plain Int links next to the Long
 * ownId.
 */
data class PerfmonNetworkDataDBEntity(
    val ownId: Long,
    val metaId: Int,
    val profileId: Int,
    val isSending: Boolean,
    val geoLatitude: String?,
    val geoLongitude: String?,
    val cellularProvider:String?,
    val batteryLevel:String?,
    val connectionType:String?,
    val internalIP:String?,
    val wifiName: String?,
    val client: String,
    val path: String,
    val host: String,
    val requestType: String,
    val responseCode: String,
    val start: String,
    val end: String,
    val vpn: Boolean,
    val internet: Boolean,
    val foreground: Boolean,
    val exception: String,
    val message: String,
    val comment: String,
    val requestSize: Long?,
    val requestTime: Long?,
    val responseSize: Long?,
    val responseTime: Long?,
    val duration: Long?,
    val connectionTime: Long?,
    val responseHeaders: List<AnalyticsProperty>?,
    val queries: List<AnalyticsProperty>?,
    val ramFree: Long?,
    val diskFree: Long?,
    val cpuUsed: Long?,
)
