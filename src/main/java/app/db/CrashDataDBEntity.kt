/*
 * Crash row: event type and timestamp are required, while device, network and geo readings are
 * nullable strings. Properties and thread info may be absent. Only metaId and profileId are var,
 * so they can be reassigned after the row is built.
 */
package app.db

import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

data class CrashDataDBEntity(
    val ownId: Long,

    var metaId: Int,

    var profileId: Int,

    val isSending: Boolean,

    val eventType: String,

    val geoLatitude: String?,

    val geoLongitude: String?,

    val cellularProvider: String?,

    val batteryLevel: String?,

    val connectionType: String?,

    val internalIP: String?,

    val wifiName: String?,

    val ramFree: String?,

    val diskFree: String?,

    val timeStamp: String,

    val propertiesMap: Map<String, String>?,

    val threadsInfo: ThreadsInfo?
)
