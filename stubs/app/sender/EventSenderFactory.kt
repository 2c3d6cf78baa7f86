/*
 * Stand-in for the clickstream analytics SDK's event-sender factory (see app/network/EventSender.kt):
 * the SDK's analytics server can't be had here, so the sender it makes sends nothing (-1).
 */
package app.sender

import app.network.AnalyticsRequestImpl
import app.network.EventSender

object EventSenderFactory {
    @JvmStatic
    fun create(config: Any?, interceptors: List<Any?>): EventSender = object : EventSender {
        override fun sendAnalyticsEvent(param: AnalyticsRequestImpl): Int = -1
    }
}
