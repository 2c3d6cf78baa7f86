/*
 * Stand-in for the clickstream analytics SDK's event store (see app/settings/SettingsManager.kt):
 * the database gateway (an app.analytics2.ClickstreamStore) and the profile and meta its events carry.
 */
package app.clickstream.store

import app.profile.MetaCollector
import app.profile.ProfileCollector

class ClickstreamEventStore(
    val store: Any,
    val profileCollector: ProfileCollector,
    val metaCollector: MetaCollector,
)
