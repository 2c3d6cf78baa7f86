/*
 * Stand-in for the clickstream analytics SDK's settings manager (platform.mobile.clickstream; the
 * SDK is not served by any registry here, and the tree holds only parts of it). It keeps what
 * ClickstreamBuilder gives it and the current meta and profile that the crash handlers read and
 * observe; nothing is fetched from the clickstream server. Only the members the tree's callers use.
 */
package app.settings

import android.content.Context
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

class SettingsManager(
    val context: Context,
    serviceUrl: String,
    accountId: String,
    apiKey: String,
) {
    /** The clickstream service URL the builder was given. */
    val baseUrl: String = serviceUrl

    /** The crash endpoint: the stand-in is given only the service URL. */
    fun crashUrl(): String = baseUrl

    /** Pending events are sent once their count reaches this (MultiHelper's "10 per bundle"). */
    val eventsPerBundle: Int = 10

    /** No separate monitor URL is given, so callers derive it from [baseUrl]. */
    val monitorUrl: String = ""

    /** No advertising id is collected. */
    val adsEnabled: Boolean = false

    /** Crash reports carry only the crashing thread. */
    val collectAllThreads: Boolean = false

    val metaState = State(ClickstreamMeta(apiKey = apiKey))

    val profileState = State(ClickstreamProfile())

    /** A current value; nothing in the stand-in changes it, so an observer is never called. */
    class State<T>(private val value: T) {
        fun current(): T = value

        fun observe(observer: (T) -> Unit) {
        }
    }
}
