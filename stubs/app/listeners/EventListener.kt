/*
 * Stand-in for the clickstream SDK's event listener (see app.batch.EventBatcher): told of each
 * event before it is batched.
 */
package app.listeners

import app.events.AnalyticsEventModel

fun interface EventListener {
    fun onEvent(event: AnalyticsEventModel)
}
