/*
 * Stand-in for the clickstream analytics SDK's event store (see app/settings/SettingsManager.kt):
 * the database gateway (an app.analytics2.ClickstreamStore) and the profile and meta its events carry,
 * which it also hands to a crash report as its meta source.
 */
package app.clickstream.store

import app.profile.MetaCollector
import app.profile.ProfileCollector
import meta.MetaProvider

class ClickstreamEventStore(
    val store: Any,
    val profileCollector: ProfileCollector,
    val metaCollector: MetaCollector,
) : MetaProvider {
    override fun getMeta() = metaCollector.value

    override fun getProfile() = profileCollector.value
}
