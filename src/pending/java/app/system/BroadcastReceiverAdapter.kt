/*
 * Routes broadcasts to one of several owners, chosen by an integer kind. Kind 0 queues work on a
 * background executor, kind 1 tracks whether the device runs on battery, and kind 2 follows screen
 * on and off. Every other kind forwards a permission result and then unregisters. The target is
 * cast to the type its kind expects, so a mismatched pair fails at the cast.
 */
package app.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.device.ScreenStateMonitor
import app.device.TaskRunnable
import app.power.PowerStateMonitor

import di.TransitionEndCallback

class BroadcastReceiverAdapter : BroadcastReceiver {
    val kind: Int
    val target: Any

    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds the permission-result receiver; kind 3 is handled by the else branch of onReceive.
     */
    constructor(delegate: TransitionEndCallback) : super() {
        kind = 3
        target = delegate
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                val host = target as BackgroundTaskHost
                // The work is queued on the host's shared executor instead of running inside
                // onReceive.
                BackgroundTaskHost.executor.execute(HostTask(host, 2))
            }

            1 -> {
                if ("android.intent.action.BATTERY_CHANGED" == intent.action) {
                    // A non-positive "plugged" value means the device runs on battery.
                    val unplugged = intent.getIntExtra("plugged", -1) <= 0
                    (target as PowerStateMonitor).handler.post(FlagUpdateRunnable(4, this, unplugged))
                }
            }

            2 -> {
                val monitor = target as ScreenStateMonitor
                val action = intent.action
                // Screen off cancels pending scheduled work. Screen on schedules a TaskRunnable
                // again with a 3000 ms delay.
                if ("android.intent.action.SCREEN_OFF" == action) {
                    monitor.isScreenOn = false
                    monitor.scheduler.cancel()
                } else if ("android.intent.action.SCREEN_ON" == action) {
                    monitor.isScreenOn = true
                    monitor.scheduler.schedule(TaskRunnable(monitor, 1), 3000L, 0L, null)
                }
            }

            else -> {
                val delegate = target as TransitionEndCallback
                // A broadcast without an action is ignored, and the receiver stays registered.
                val action = intent.action ?: return
                // Unregistering after either result means only the first answer reaches the
                // delegate; any other action leaves the receiver registered.
                when (action) {
                    "action_permissions_granted" -> {
                        delegate.invoke("action_permissions_granted")
                        context.unregisterReceiver(this)
                    }

                    "action_permissions_denied" -> {
                        delegate.invoke("action_permissions_denied")
                        context.unregisterReceiver(this)
                    }
                }
            }
        }
    }
}
