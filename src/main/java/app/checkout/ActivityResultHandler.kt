/*
 * Receives a launcher's result and casts it to what its type expects. Types 0, 1, 2, 4 and 5
 * expect an ActivityResult, and 3, 6 and all others expect a Boolean.
 */
package app.checkout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.location.LocationSettingsStates

class ActivityResultHandler(
    private val type: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (type) {
            0 -> result as ActivityResult
            1 -> result as ActivityResult
            2 -> result as ActivityResult
            // A result of the other kind throws ClassCastException here.
            3 -> (result as Boolean)
            4 -> (result as ActivityResult).resultCode
            5 -> {
                val result2 = result as ActivityResult
                // Location settings states are read only when the result carries an Intent.
                if (result2.data != null) {
                    val isLocationUsable = LocationSettingsStates.fromIntent(result2.data!!)?.isLocationUsable
                }
            }
            6 -> (result as Boolean)
            else -> (result as Boolean)
        }
    }
}
