/*
 * Serves as one AuthCallback for several SDK calls, with type choosing the branch per call site.
 * On success, most branches only cast the result, which checks its type and can throw
 * ClassCastException, and some also log it. Branch 3 instead schedules y1_2(2) when the result is
 * true. On failure, types 0, 1, 8, 9 and any unlisted type log the error, while 2 through 7 do
 * nothing.
 */
package app.async

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.huawei.hms.locationSdk.y1_2
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import app.callbacks.AuthCallback
import app.audio.DescriptorFactory
import app.di2.AppLogger

// One callback for several SDK calls; [type] selects how a result or failure is handled.
class SdkResultCallback(val type: Int) : AuthCallback {

    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                result as Boolean?
                AppLogger.debug("SdkContainerActivity", "Auto-init after cold start: success")
            }
            1 -> Log.d("CARROT_TAG", "Carrot.setup(logout) success: " + (result as Boolean?))
            2 -> result as Boolean?
            3 -> if (result as Boolean) {
                // Posting through the main looper runs the runnable on the main thread, whichever
                // thread delivered the callback, after a 1000 ms delay.
                Handler(Looper.getMainLooper()).postDelayed(y1_2(2), 1000L)
            }
            4 -> result as Boolean?
            5 -> result as NetworkResponse<*>
            6 -> result as NetworkResponse<*>
            7 -> result as Boolean?
            8 -> AppLogger.debug("CarrotSDK", (result as NetworkResponse<*>).data.toString())
            9 -> {
                result as Boolean?
                AppLogger.debug("CarrotSDK", "Set UserProperty")
            }
            else -> Log.d("CARROT_TAG", "Carrot.setup(ap) success: " + (result as Boolean?))
        }
    }

    override fun onFailure(e: Throwable) {
        when (type) {
            0 -> DescriptorFactory.logMessage("SdkContainerActivity", "Auto-init after cold start failed: $e")
            1 -> {
                Log.d("CARROT_TAG", "Carrot.setup(logout) error: " + e.message)
                // The stack trace is printed in addition to the message log, since the message
                // alone can be null.
                e.printStackTrace()
            }
            // Failures of these calls are ignored.
            2, 3, 4, 5, 6, 7 -> {}
            8 -> DescriptorFactory.logMessage("CarrotSDK", e.toString())
            9 -> DescriptorFactory.logMessage("CarrotSDK", e.toString())
            else -> Log.d("CARROT_TAG", "Carrot.setup(ap) error: " + e.message)
        }
    }
}
