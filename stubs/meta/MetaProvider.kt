/*
 * Stand-in for the meta and profile source of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt)
 * that a crash report carries.
 */
package meta

import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

interface MetaProvider {
    fun getMeta(): ClickstreamMeta

    fun getProfile(): ClickstreamProfile
}
