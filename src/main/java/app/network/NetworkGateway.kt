/*
 * Sends analytics requests through EventSender and holds the listeners that SendResultTask reads
 * after each send to settle the stored data. A listener left null turns that result handling into
 * a no-op.
 */
package app.network

import app.device.TaggedDelegate
import app.listeners.ResponseListener
import settings.SettingsManager
import app.clickstream.NamedThreadFactory
import util.DeviceInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NetworkGateway constructor(val settings: SettingsManager, private val eventSender: EventSender) {
    var deliveryListener: TaggedDelegate? = null
    var crashListener: ResponseListener? = null
    var perfmonListener: ResponseListener? = null
    /** Set by MultiHelper's wiring: the callback told of each request and of each result. */
    var requestCallback: Any? = null
    var resultCallback: Any? = null
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(2))

    /**
     * Stamps the body with the current time just before sending, so the timestamp records send
     * time. The status code from EventSender is returned unchanged.
     */
    fun send(request: AnalyticsRequestImpl): Int {
        request.body.meta.timeStamp = DeviceInfo.currentTimeStamp()
        return eventSender.sendAnalyticsEvent(request)
    }

    companion object {
        val statusCodes: MutableList<Int> = mutableListOf(200, 204, 413, 556, 555)
    }
}
