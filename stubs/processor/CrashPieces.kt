/*
 * Stand-ins for the crash and flush callbacks of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt)
 * that app.support2.MultiHelper wires (its kind 16): nothing is reported or sent from here, so
 * they do nothing when called.
 */
package processor

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import network.CrashRequestBean
import network.EventRequestBean

/** Told when a Java crash report is ready to send (NFE and ANR crashes). */
class CrashReadyListener(val owner: Any?) {
    fun readyToSendCrash(payload: CrashRequestBean) {}

    /** Told when an event bundle is ready to send. */
    fun readyToSend(payload: EventRequestBean) {}
}

/** A timer task of the helper (ids 1 and 2). */
class FlushTask(val owner: Any?, val kind: Int) : Runnable {
    override fun run() {}
}

/** Watches for native crash dumps on its own executor and tells its listener. */
class NativeCrashWatcher {
    var listener: Any? = null
    val executor: Executor = Executors.newSingleThreadExecutor()
}

class NativeCrashTask(val watcher: NativeCrashWatcher, val kind: Int) : Runnable {
    override fun run() {}
}
