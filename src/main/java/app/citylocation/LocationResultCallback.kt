package app.citylocation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.google.android.gms.location.LocationSettingsStates
import kotlinx.coroutines.launch

/**
 * Обработчик результатов, возвращаемых в [LocationCityActivity].
 *
 * При [mode] == 0 — если результат [Activity.RESULT_OK], переходит в [NavigationActivity]
 * и завершает активность.
 * Иначе — проверяет состояние настроек локации из результата: если локация доступна,
 * запускает [MaxImpressionsTask] в рамках lifecycle (не ниже STARTED), в противном случае
 * сообщает активности о неудаче.
 *
 * @property activity [LocationCityActivity], к которой привязан этот коллбэк.
 * @property mode Вид обрабатываемого результата.
 */
internal class LocationResultCallback(
    private val activity: LocationCityActivity,
    private val mode: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                // In mode 0, any result other than RESULT_OK is ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    // Copying the launching intent carries its extras over, and setClass points
                    // the copy at NavigationActivity.
                    val intent = Intent(activity.intent)
                    intent.setClass(activity, NavigationActivity::class.java)
                    // Assigning the flags replaces any flags copied from the original intent.
                    // CLEAR_TOP clears the activities above an existing NavigationActivity in the
                    // task.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            else -> {
                val data = result.data
                if (data != null) {
                    val settings = LocationSettingsStates.fromIntent(data)
                    // fromIntent may return null. A null result and an unusable location both fall
                    // through to showGuessFailed.
                    if (settings != null && settings.isLocationUsable) {
                        activity.lifecycleScope.launch {
                            // The block restarts each time the activity reaches STARTED and is
                            // cancelled when it drops below.
                            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                MaxImpressionsTask(activity)
                            }
                        }
                        // Returning here skips the failure report.
                        return
                    }
                }
                activity.showGuessFailed()
            }
        }
    }
}
