package permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks for runtime permissions from an activity and suspends until the user has answered. Only
 * the permissions not yet granted are shown in the system dialog.
 */
class PermissionRequester(private val activity: ComponentActivity) {

    /** The answer for one permission. */
    class Result(val permission: String, val isGranted: Boolean, val shouldShowRationale: Boolean) {
        /** Denied, and the system will not show its dialog again: only the app settings can grant it. */
        val isPermanentlyDenied: Boolean get() = !isGranted && !shouldShowRationale
    }

    suspend fun request(permissions: Array<String>): List<Result> {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        val answers: Map<String, Boolean> = if (missing.isEmpty()) emptyMap() else suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "permissions#" + UUID.randomUUID(),
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { result ->
                launcher.unregister()
                if (continuation.isActive) continuation.resume(result)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(missing.toTypedArray())
        }
        return permissions.map { permission ->
            val granted = permission !in missing || answers[permission] == true
            Result(
                permission,
                granted,
                !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission),
            )
        }
    }
}
