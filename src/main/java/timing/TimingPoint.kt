/*
 * Holds one named timing point as a serializable record of network, device, location and battery
 * state, plus free-form key/value properties, stamped with the current time when it is built.
 * Fields marked @EncodeDefault are written even when they keep their defaults, while the two
 * @Transient ids stay out of serialized output. Equality and hashing are written by hand.
 */
package timing

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import platform.mobile.clickstream.models.AnalyticsProperty
import util.DeviceInfo

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TimingPoint(
    val pointName: String,
    @EncodeDefault
    var index: Int = 0,
    @EncodeDefault
    var vpn: Boolean = false,
    @EncodeDefault
    var internet: Boolean = true,
    var connectionType: String? = null,
    var cellularProvider: String? = null,
    @EncodeDefault
    var foreground: Boolean = true,
    var internalIP: String? = null,
    var geoLatitude: String? = null,
    var geoLongitude: String? = null,
    var batteryLevel: String? = null,
    var freeRam: Long? = null,
    var freeHdd: Long? = null,
    var fps: String? = null,
    val properties: MutableList<AnalyticsProperty> = mutableListOf(),
    var timeStamp: String = DeviceInfo.currentTimeStamp()
) {
    /**
     * Not serialized and not used by equals or hashCode, so setting it never changes equality.
     */
    @Transient
    var syntheticId: Long = 0L
    @Transient
    var timingEventSyntheticId: Long = 0L

    /**
     * Appends without checking for an existing key, so duplicate keys are kept. Equality compares
     * this list in order.
     */
    fun addProperty(key: String, value: String) {
        properties.add(AnalyticsProperty(key, value))
    }

    // freeRam, freeHdd and fps are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is TimingPoint) return false
        // Equal objects have equal hashes, so a hash mismatch can reject early without wrongly
        // rejecting a match.
        if (other.hashCode() != hashCode()) return false
        return pointName == other.pointName && timeStamp == other.timeStamp && index == other.index &&
            vpn == other.vpn && internet == other.internet && connectionType == other.connectionType &&
            cellularProvider == other.cellularProvider && foreground == other.foreground &&
            internalIP == other.internalIP && geoLatitude == other.geoLatitude &&
            geoLongitude == other.geoLongitude && batteryLevel == other.batteryLevel &&
            properties == other.properties
    }

    override fun hashCode(): Int {
        var result = pointName.hashCode()
        // Each step multiplies the new field's hash by 31 and adds the running result, for example
        // a pointName hash of 10 and index 2 give 2*31+10 = 72. Int overflow wraps silently.
        result = index * 31 + result
        result = vpn.hashCode() * 31 + result
        result = internet.hashCode() * 31 + result
        result = (connectionType?.hashCode() ?: 0) * 31 + result
        result = (cellularProvider?.hashCode() ?: 0) * 31 + result
        result = foreground.hashCode() * 31 + result
        result = (internalIP?.hashCode() ?: 0) * 31 + result
        result = (geoLatitude?.hashCode() ?: 0) * 31 + result
        result = (geoLongitude?.hashCode() ?: 0) * 31 + result
        result = (batteryLevel?.hashCode() ?: 0) * 31 + result
        result = properties.hashCode() * 31 + result
        // The timestamp defaults to the creation time, so two otherwise identical points made at
        // different moments usually differ.
        return timeStamp.hashCode() * 31 + result
    }
}
