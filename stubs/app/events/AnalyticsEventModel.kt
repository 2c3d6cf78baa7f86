/*
 * Stand-in for the clickstream SDK's analytics event model (the tree names it app.events, events,
 * model and models.AnalyticsEventModel; no file declares it): an event's name and its properties,
 * as app/clickstream/db/EventQueryCallable builds it.
 */
package app.events

class AnalyticsEventModel(
    @JvmField val name: String,
    @JvmField val properties: Map<String, String>? = null
) {
    override fun toString(): String = "$name$properties"
}
