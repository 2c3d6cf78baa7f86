/*
 * Stand-ins for Firebase Crashlytics' settings JSON transform and the settings it gives (R8
 * renamed them into package settings; Crashlytics is a stand-in here, see
 * com.google.firebase.crashlytics.FirebaseCrashlytics): only the types, no settings are ever
 * fetched.
 */
package settings

import org.json.JSONObject

/** Crashlytics settings read from one settings JSON. */
class AppSettings(val expiresAtMillis: Long, val settingsVersion: Int, val cacheDuration: Int)

/** Reads Crashlytics settings of one settings version from their JSON. */
interface SettingsParser {
    fun parse(currentTimeProvider: Any?, json: JSONObject): AppSettings
}
