/*
 * Stand-ins for the clickstream analytics SDK's connection to the app's analytics and its service
 * locator (see app/settings/SettingsManager.kt), which the SDK's uploader is built with. They hold
 * what they are given; nothing is connected here.
 */
package app.tracking

import android.content.Context
import app.settings.SettingsManager

class AnalyticsConnector(val context: Context, val bridge: Any)

class ServiceLocator(val context: Context, val settingsManager: SettingsManager)
