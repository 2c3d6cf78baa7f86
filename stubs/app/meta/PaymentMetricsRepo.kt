/*
 * Stand-in for the meta collector of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt)
 * that the builder attaches to the meta holder (its delivery factory and path resolver given);
 * nothing is collected here, so its data is empty.
 */
package app.meta

import android.content.Context
import app.collector.DataCollector

class PaymentMetricsRepo(val context: Context, val factory: Any?, val pathResolver: Any?) : DataCollector {
    override val data: Map<String, String?> = emptyMap()
}
