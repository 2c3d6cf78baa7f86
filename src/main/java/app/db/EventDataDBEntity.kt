/*
 * Event row: only eventAction and timestamp are required, and category, type, value, geo and
 * device readings are all nullable. As in the crash row, only metaId and profileId can be
 * reassigned after construction.
 */
package app.db

data class EventDataDBEntity(
    val ownId: Long,

    var metaId: Int,

    var profileId: Int,

    val isSending: Boolean,

    val eventCategory: String?,

    val eventAction: String,

    val eventType: String?,

    val value: String?,

    val timeStamp: String,

    val geoLatitude: String?,

    val geoLongitude: String?,

    val cellularProvider: String?,

    val batteryLevel: String?,

    val connectionType: String?,

    val internalIP: String?,

    val wifiName: String?,

    val propertiesMap: Map<String, String>?,
)
