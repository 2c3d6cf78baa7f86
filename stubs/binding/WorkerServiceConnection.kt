/*
 * Stand-in for BI.ZONE's fingerprint worker service connection (the SDK is not available here; R8
 * renamed it into package binding): bound by androidx.car.app.utils.SwitchRunnable kind 14 to
 * zone.bi.mobile.fingerprint.impl.cs.FpWorkerService, which is never present, so it is never
 * connected.
 */
package binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class WorkerServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
