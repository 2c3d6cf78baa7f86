/*
 * Holds the nullable numeric measurements of a network event; as a data class, its equals and
 * hashCode cover all nine fields, and ClickstreamEvent's equality relies on them.
 */
package app.perfmon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("platform.mobile.clickstream.models.perfmon.NetworkCountableData")
data class NetworkCountableData(var requestSize: Long? = null,
                                var requestTime: Long? = null,
                                var responseSize: Long? = null,
                                var responseTime: Long? = null,
                                var duration: Long? = null,
                                var connectionTime: Long? = null,
                                var ramFree: Long? = null,
                                var diskFree: Long? = null,
                                var cpuUsed: Long? = null)
