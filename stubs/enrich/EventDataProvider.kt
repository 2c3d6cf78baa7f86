/*
 * Stand-in for the event enricher of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt):
 * fills an event or crash with device data over the app context; nothing is collected here.
 */
package enrich

import android.content.Context

class EventDataProvider(val context: Context) {
    fun fill(event: Any?) {}
}
