/*
 * Stand-ins for the data collectors of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt):
 * the values a collector gathered, by name (the builder reads deviceId, sessionId,
 * applicationLanguage and the device fields). Nothing is collected here, so they are empty.
 */
package app.collector

import android.content.Context

interface DataCollector {
    val data: Map<String, String?>
}

class SessionCollector(val context: Context, val deviceIdProvider: Any?, val sessionIdManager: Any?) : DataCollector {
    override val data: Map<String, String?> = emptyMap()
}
