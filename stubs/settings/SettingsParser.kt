/*
 * Stand-ins for Firebase Crashlytics' settings JSON transform and the settings it gives (R8
 * renamed them into package settings; Crashlytics is a stand-in here, see
 * com.google.firebase.crashlytics.FirebaseCrashlytics): only the types, no settings are ever
 * fetched.
 */
package settings

import org.json.JSONObject

/** Crashlytics settings read from one settings JSON (Crashlytics' Settings). */
class AppSettings(
    val expiresAtMillis: Long,
    val sessionData: SessionData,
    val featureFlagData: FeatureFlagData,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

/** Crashlytics' Settings.SessionData. */
class SessionData(val maxCustomExceptionEvents: Int)

/** Crashlytics' Settings.FeatureFlagData. */
class FeatureFlagData(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)

/** Reads Crashlytics settings of one settings version from their JSON (SettingsJsonTransform). */
interface SettingsParser {
    fun parse(currentTimeProvider: Any?, json: JSONObject): AppSettings
}
