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
import app.network.EventSender
import app.profile.MetaCollector
import app.profile.ProfileCollector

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

    /**
     * How many network events and timing events one perfmon bundle carries: the SDK's remote config
     * is not fetched, so the stand-in keeps its one bundle size for them too.
     */
    val networkEventsPerBundle: Int get() = eventsPerBundle
    val timingEventsPerBundle: Int get() = eventsPerBundle

    /** Minutes in the background after which a return to the foreground starts a new session. */
    val sessionTimeoutMinutes: Long = 10

    /** The SDK's remote config: the stand-in's is disabled, so deliveries take the no-op path. */
    val config = Config()

    class Config {
        val isEnabled: Boolean = false
    }

    /** No separate monitor URL is given, so callers derive it from [baseUrl]. */
    val monitorUrl: String = ""

    /** No advertising id is collected. */
    val adsEnabled: Boolean = false

    /** Crash reports carry only the crashing thread. */
    val collectAllThreads: Boolean = false

    /** The current meta and profile, which ProfileUpdater and the builder's collectors update. */
    val metaCollector = MetaCollector(ClickstreamMeta(apiKey = apiKey))

    val profileCollector = ProfileCollector(ClickstreamProfile())

    /** The same holders under the names the crash handlers and the builder read. */
    val metaState: MetaCollector get() = metaCollector
    val profileState: ProfileCollector get() = profileCollector
    val meta: MetaCollector get() = metaCollector
    val profile: ProfileCollector get() = profileCollector

    /** The sender the SDK's network gateway sends with, made once from [eventSenderConfig]. */
    var eventSenderField: EventSender? = null

    /** What the sender is made from: the service URL. */
    val eventSenderConfig: String = serviceUrl

    /** The profile fields to restore from the database at start: the builder asks for none. */
    val appStates: List<String> = emptyList()
}
