/*
 * Stand-in for BI.ZONE's fingerprint worker service (the SDK is not available here), bound by
 * androidx.car.app.utils.SwitchRunnable kind 14. It is not in the manifest, so binding to it fails
 * and the connector stays unbound.
 */
package zone.bi.mobile.fingerprint.impl.cs

import android.app.Service
import android.content.Intent
import android.os.IBinder

class FpWorkerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
