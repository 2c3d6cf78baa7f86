/*
 * Stand-in for the native-crash callback of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt)
 * that app.support2.MultiHelper hands its crash watcher; no crash is reported from here.
 */
package listeners

class CrashCallback(val owner: Any?, val kind: Int)
