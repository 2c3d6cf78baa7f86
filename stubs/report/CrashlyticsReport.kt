// Stand-in for Firebase Crashlytics' report model values (CrashlyticsReport.Session.Event.
// Application.ProcessDetails, Session.Event.RolloutAssignment and its RolloutVariant,
// Session.OperatingSystem) that app.support2.MultiHelper's builders make; Crashlytics is not served.
package report

data class ProcessDetails(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean)

data class RolloutVariant(val rolloutId: String, val variantId: String)

data class RolloutAssignment(
    val rolloutVariant: RolloutVariant,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)

data class OperatingSystem(val version: String, val platform: Int, val buildVersion: String, val isJailbroken: Boolean)
