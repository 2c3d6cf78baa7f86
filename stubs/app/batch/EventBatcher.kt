/*
 * Stand-ins for the clickstream SDK's performance-monitoring mediator and its event batcher (R8
 * merged the mediator into app.injection2.PerfmonDao and its submit step into
 * app.async2.DispatchTask kind 4; the batcher's class is not in the tree). The SDK's analytics
 * server can't be had here (see events.SendRequest), so a flush sends nothing: it drops the batch.
 */
package app.batch

import app.config.BatchConfig
import app.events.AnalyticsEventModel
import app.listeners.EventListener

/** The mediator's part DispatchTask kind 4 reads: its batcher. */
class PerfmonMediator(@JvmField val batcher: EventBatcher)

class EventBatcher(
    @JvmField val listener: EventListener,
    @JvmField val config: BatchConfig
) {
    @JvmField
    val lock = Any()

    @JvmField
    val events: ArrayList<Any?> = ArrayList()

    fun eventCount(): Int = events.size

    /** The batch's size in characters of its events' text. */
    fun eventsSize(): Int = events.sumOf { it.toString().length }

    fun flush() {
        synchronized(lock) { events.clear() }
    }
}
