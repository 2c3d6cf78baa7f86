package app.payment

import app.devicecheck.DeviceCheckStatus

/** Every device check passed. */
object DeviceCheckPassed : DeviceCheckStatus

/** At least one device check failed: each failed check's name with the value it reported. */
data class DeviceCheckFailed(val failedChecks: Map<String, String>) : DeviceCheckStatus
