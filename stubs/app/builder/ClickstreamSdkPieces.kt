/*
 * Stand-ins for pieces of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt)
 * that app.builder.ClickstreamBuilder.build() creates: the handle it returns, the mediator of the
 * SDK's own ":clickstream.appserver" process, and the device collector, tracker-mode switcher and
 * usage observer it starts. Nothing is collected or sent from here.
 */
package app.builder

import android.content.Context
import app.collector.SessionCollector
import app.profile.ProfileCollector
import clickstream.events2.ProxyMediator

/** What build() hands back: the mediator events go through and the profile they carry. */
class ClickstreamInternal(val mediator: Any, val profile: ProfileCollector)

/** The mediator of the SDK's own process, where nothing is tracked. */
object NopProxyMediator

/** The delivery path resolver used when the SDK config is disabled. */
object NopPathResolver

class ModeSwitcher(val settingsManager: Any?, val gateway: Any?)

class UsageObserverId(val mediator: ProxyMediator)

/** Collects device data for the profile on its own thread; the stand-in collects nothing. */
class DeviceCollector(
    val context: Context,
    val deviceIdProvider: Any?,
    val sessionCollector: SessionCollector,
    val trackerModeSwitcher: ModeSwitcher,
    val deviceCollectors: List<Any?>,
    val gateway: Any?,
    val usageObserverId: UsageObserverId,
) {
    fun onComplete() {}
}
