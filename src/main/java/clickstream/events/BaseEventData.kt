/*
 * The abstract base that every serialized analytics event extends. Subclasses supply the device,
 * location and network fields, the `properties` list and `eventType`. The base class stamps
 * `timeStamp` from `DeviceInfo` when an instance is created and keeps a local `syntheticId` that
 * is never serialized. `equals` and `hashCode` compare the same fields, so event identity depends
 * on the concrete class, the field values and the creation time, but never on `syntheticId`.
 */
package clickstream.events

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import platform.mobile.clickstream.models.AnalyticsProperty
import util.DeviceInfo

@Serializable
abstract class BaseEventData {
    abstract var geoLatitude: String?
    abstract var geoLongitude: String?
    abstract var cellularProvider: String?
    abstract var batteryLevel: String?
    abstract var connectionType: String?
    abstract var internalIP: String?
    abstract var wifiName: String?
    abstract var properties: MutableList<AnalyticsProperty>
    /**
     * Declared with `val`, so each subclass fixes its own type string.
     */
    abstract val eventType: String?
    var timeStamp: String = DeviceInfo.currentTimeStamp()

    // Local identifier only, never serialized
    @Transient
    var syntheticId: Long = 0

    /**
     * Appends to the list, so adding a key that is already present adds a second entry rather than
     * replacing the first.
     */
    fun addProperty(key: String, value: String) {
        properties.add(AnalyticsProperty(key, value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses are never equal, even when all their fields match.
        if (javaClass != other?.javaClass) return false

        other as BaseEventData

        if (eventType != other.eventType) return false
        if (geoLatitude != other.geoLatitude) return false
        if (geoLongitude != other.geoLongitude) return false
        if (cellularProvider != other.cellularProvider) return false
        if (batteryLevel != other.batteryLevel) return false
        if (connectionType != other.connectionType) return false
        if (internalIP != other.internalIP) return false
        if (wifiName != other.wifiName) return false
        // List equality depends on order: the same properties added in a different order make the
        // events unequal.
        if (properties != other.properties) return false
        // Events with identical data created at different times compare unequal.
        if (timeStamp != other.timeStamp) return false

        return true
    }

    /**
     * Uses the same fields as `equals`, so equal events hash alike. A null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = eventType?.hashCode() ?: 0
        result = 31 * result + (geoLatitude?.hashCode() ?: 0)
        result = 31 * result + (geoLongitude?.hashCode() ?: 0)
        result = 31 * result + (cellularProvider?.hashCode() ?: 0)
        result = 31 * result + (batteryLevel?.hashCode() ?: 0)
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (internalIP?.hashCode() ?: 0)
        result = 31 * result + (wifiName?.hashCode() ?: 0)
        // The hash follows the current list contents, so it changes after `addProperty`.
        result = 31 * result + properties.hashCode()
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    /**
     * The label is always "BaseEventData" whatever the subclass is, and `syntheticId` is left out.
     */
    override fun toString(): String {
        return "BaseEventData(eventType=$eventType, geoLatitude=$geoLatitude, geoLongitude=$geoLongitude, " +
            "cellularProvider=$cellularProvider, batteryLevel=$batteryLevel, connectionType=$connectionType, " +
            "internalIP=$internalIP, wifiName=$wifiName, properties=$properties, timeStamp=$timeStamp)"
    }
}
