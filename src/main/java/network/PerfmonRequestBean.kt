/*
 * Holds one batch of network and timing events plus meta and profile, and turns itself into JSON;
 * ids covers only network events, while timing ids are read separately.
 */
package network

import app.events.AnalyticsEventModel
import app.perfmon.ClickstreamEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

@Serializable
@SerialName("platform.mobile.clickstream.models.network.PerfmonRequestBean")
data class PerfmonRequestBean(
    override val meta: ClickstreamMeta,
    override val profile: ClickstreamProfile,
    val network: List<ClickstreamEvent> = emptyList(),
    val timings: List<AnalyticsEventModel> = emptyList()
) : RequestBean() {

    override val json: String
        get() = Json.encodeToString(serializer(), this)

    /**
     * Timings are left out of ids: two network events and three timings give two ids.
     */
    override val ids: List<Long>
        get() = networkIds

    val networkIds: List<Long>
        get() = network.map { it.syntheticId }
    val timingEventIds: List<Long>
        get() = timings.map { it.syntheticId }

    /**
     * True if either list has entries, even when the other is empty.
     */
    fun isNotEmpty(): Boolean {
        return network.isNotEmpty() || timings.isNotEmpty()
    }
}
