/*
 * Stand-in for the clickstream SDK's analytics event model (the tree names it app.events, events,
 * model and models.AnalyticsEventModel; no file declares it): an event's name and its properties,
 * as app/clickstream/db/EventQueryCallable builds it.
 */
package app.events

@kotlinx.serialization.Serializable
class AnalyticsEventModel(
    @JvmField val name: String,
    @JvmField val properties: List<platform.mobile.clickstream.models.AnalyticsProperty>? = null
) {
    // The event's row id and its timing points (loaded after the event by app.support2.MultiHelper).
    @JvmField var syntheticId: Long = 0L
    @JvmField val points: MutableList<timing.TimingPoint> = ArrayList()

    override fun toString(): String = "$name$properties"
}
