/*
 * Stand-in for the clickstream SDK's event sender interface (see events.SendRequest): sends one
 * request and gives its HTTP status code, or -1 when nothing was sent.
 */
package app.network

interface EventSender {
    fun sendAnalyticsEvent(param: AnalyticsRequestImpl): Int
}
