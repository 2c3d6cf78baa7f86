/*
 * Stand-in for the timer of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt):
 * a Handler on the SDK's "Timer thread" (app.items.DependencyFactory kind 26 starts it) that keeps
 * tasks by id and runs a task when a message with its id arrives; schedule() registers and runs it
 * once. MultiHelper cancels ids 1 and 2 on flush; AnalyticsComponents and TaggedDelegate schedule
 * the perfmon flush under id 6.
 */
package app.timer

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.ConcurrentHashMap

open class TimerHandler(looper: Looper) : Handler(looper) {
    val tasks = ConcurrentHashMap<Int, Runnable>()

    fun register(task: Runnable, id: Int) {
        tasks[id] = task
    }

    fun schedule(task: Runnable, id: Int) {
        register(task, id)
        sendEmptyMessage(id)
    }

    override fun handleMessage(msg: Message) {
        tasks[msg.what]?.run()
    }
}

/** The names MultiHelper and the perfmon pieces give the same timer. */
typealias TimerHandlerImpl = TimerHandler
typealias DeviceInfoScheduler = TimerHandler
