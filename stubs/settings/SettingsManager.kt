/* The clickstream SDK's settings manager under the name R8 gave it in package settings: see app/settings/SettingsManager.kt. */
package settings

typealias SettingsManager = app.settings.SettingsManager
