/*
 * Fetches a push token by suspending until one provider answers. Huawei Mobile Services is tried
 * first, then Firebase Messaging if Google Play services is available, and otherwise the result is
 * null.
 */
package push.token

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.api.HuaweiApiAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PushTokenFetcher(val application: Application) {

    suspend fun fetchToken(): String? = suspendCoroutine { continuation ->
        val hmsAvailable = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(
            application
        )
        if (hmsAvailable == ConnectionResult.SUCCESS) {
            // On the Huawei path fetchToken does not resume the continuation itself; it passes the
            // continuation to HuaweiTokenThread.
            HuaweiTokenThread(this, continuation).start()
        } else {
            val googleAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
            if (googleAvailable == ConnectionResult.SUCCESS) {
                // The listener resumes with the finished task's result once Firebase completes the
                // token request.
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    continuation.resume(it.result)
                }
            } else {
                // Neither service reports SUCCESS, so the caller gets null right away.
                continuation.resume(null)
            }
        }
    }
}
