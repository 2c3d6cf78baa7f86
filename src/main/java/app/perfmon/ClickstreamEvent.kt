/*
 * Builds a network performance event by routing its constructor arguments into two holder objects:
 * text fields, headers and queries go into an uncountable holder, and numeric measurements go into
 * a countable one. Most device and context properties the event exposes are delegated to those
 * holders. Setting one on the event therefore writes straight into the holder that equality and
 * hashing read. Only wifiName and properties are stored on the event itself, so they take no part
 * in equals or hashCode.
 */
package app.perfmon

import clickstream.events.BaseEventData
import java.util.ArrayList
import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.AnalyticsProperty

@Serializable(with = PerfmonNetworkEventSerializer::class)
class ClickstreamEvent(client: String,
                       path: String = "",
                       host: String,
                       requestType: String,
                       responseCode: String = "0",
                       timeStart: String,
                       timeEnd: String,
                       exception: String = "",
                       message: String = "",
                       comment: String = "",
                       responseHeaders: List<AnalyticsProperty> = emptyList(),
                       queries: List<AnalyticsProperty> = emptyList(),

                       requestSize: Long? = null,
                       requestTime: Long? = null,
                       responseSize: Long? = null,
                       responseTime: Long? = null,
                       duration: Long? = null,
                       connectionTime: Long? = null) : BaseEventData() {
    /**
     * timeStart and timeEnd are stored under the holder's start and end; defaults such as "0" for
     * responseCode and "" for path are passed through unchanged.
     */
    val uncountable: NetworkUncountableData = NetworkUncountableData(client = client,
            path = path,
            host = host,
            requestType = requestType,
            responseCode = responseCode,
            start = timeStart,
            end = timeEnd,
            exception = exception,
            message = message,
            comment = comment,
            responseHeaders = responseHeaders,
            queries = queries)

    /**
     * Only the six request metrics come from the constructor; ramFree, diskFree and cpuUsed stay
     * null until they are set through the delegated properties below.
     */
    val countable: NetworkCountableData = NetworkCountableData(requestSize = requestSize,
            requestTime = requestTime,
            responseSize = responseSize,
            responseTime = responseTime,
            duration = duration,
            connectionTime = connectionTime)
    /**
     * Each "by holder::field" delegate reads and writes the holder's own property, so the event
     * keeps no separate copy of the value.
     */
    override var batteryLevel by uncountable::batteryLevel
    override var cellularProvider by uncountable::cellularProvider
    override var connectionType by uncountable::connectionType
    var cpuUsed by countable::cpuUsed
    var diskFree by countable::diskFree
    override val eventType by uncountable::eventType
    var foreground by uncountable::foreground
    override var geoLatitude by uncountable::geoLatitude
    override var geoLongitude by uncountable::geoLongitude
    override var internalIP by uncountable::internalIP
    var internet by uncountable::internet
    var ramFree by countable::ramFree
    override var wifiName: String? = null

    var vpn by uncountable::vpn

    override var properties: MutableList<AnalyticsProperty> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is ClickstreamEvent) return false
        // Equal objects must share a hash, so a mismatch rejects early before both holders are
        // compared field by field.
        if (other.hashCode() != this.hashCode()) return false
        return uncountable == other.uncountable && countable == other.countable
    }

    override fun hashCode(): Int {
        // The sum is computed from current holder state, so it changes whenever a delegated
        // property is set.
        return uncountable.hashCode() + countable.hashCode()
    }
}
