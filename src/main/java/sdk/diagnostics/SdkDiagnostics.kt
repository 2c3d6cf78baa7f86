/*
 * Immutable snapshot of status, auth, connectivity and settings, plus recent log entries; only
 * sdkVersion has a default.
 */
package sdk.diagnostics

public data class SdkDiagnostics(
    val sdkVersion: String = "3.0.0",
    val isInitialized: Boolean,
    val state: String,
    val isAuthed: Boolean,
    val userId: String?,
    val authToken: String?,
    val appId: String?,
    val isOnline: Boolean?,
    val pushNotificationsEnabled: Boolean?,
    val theme: String,
    val locale: String,
    val tokenState: String,
    val recentLogs: List<SdkLogEntry>,
)
