package platform.mobile.clickstream.models.data

import app.analytics.sensitivity.DataClassification
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.event.AnalyticsData

/**
 * An event the app hands to the clickstream SDK: its action name, its data classification and its
 * properties. The SDK queues and sends it as [data].
 */
class ClickstreamEvent(val eventAction: String) {
    var eventType: DataClassification? = null
    val properties: MutableList<AnalyticsProperty> = mutableListOf()

    val data: AnalyticsData
        get() = AnalyticsData(eventType = eventType?.value, eventAction = eventAction, properties = properties)

    fun addProperty(key: String, value: String) {
        properties.add(AnalyticsProperty(key, value))
    }
}
