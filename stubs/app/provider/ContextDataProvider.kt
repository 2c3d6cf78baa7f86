/*
 * Stand-in for the context data provider of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt),
 * over the app context.
 */
package app.provider

import android.content.Context

class ContextDataProvider(val context: Context)
