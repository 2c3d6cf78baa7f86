/*
 * Carries a batch of analytics events with clickstream meta and profile as a serializable request
 * body, reports each event's synthetic id, and encodes itself to JSON.
 */
package network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

@Serializable
@SerialName("platform.mobile.clickstream.models.network.EventRequestBean")
data class EventRequestBean(
    override val meta: ClickstreamMeta,
    override val profile: ClickstreamProfile,
    val data: List<AnalyticsData> = listOf()
) : RequestBean() {

    /**
     * Keeps the order of data, and an empty list gives no ids, unlike the single 0 of the crash
     * request.
     */
    override val ids: List<Long> get() = data.map { it.syntheticId }

    override val json get() = Json.encodeToString(EventRequestBean.serializer(), this)
}
