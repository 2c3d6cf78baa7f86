// Stand-ins for the Firebase Crashlytics core pieces (Crashlytics is not served) that
// app.device.TaggedDelegate's breadcrumb receiver and uncaught-exception handler reach: the
// breadcrumb handler and its core, the controller with its background worker, the log-write and
// uncaught-exception tasks and the task wait. No report is ever written or sent.
package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class BreadcrumbHandler(@JvmField val core: CrashlyticsCore)

class CrashlyticsCore(@JvmField val controller: CrashlyticsController) {
    @JvmField val startTime: Long = System.currentTimeMillis()
}

class CrashlyticsController(@JvmField val backgroundWorker: BackgroundWorker)

interface BackgroundWorker {
    fun submit(task: Runnable): Task<*>
    fun submitTask(task: Callable<Task<*>>): Task<*>
}

// Appends one breadcrumb line to the session log (no log kept here).
class LogWriteTask(
    @JvmField val controller: CrashlyticsController,
    @JvmField val timestamp: Long,
    @JvmField val message: String
) : Runnable {
    override fun run() {}
}

// Writes the fatal event of an uncaught exception (nothing is written here): a finished task.
class UncaughtExceptionTask(
    @JvmField val controller: CrashlyticsController,
    @JvmField val timestamp: Long,
    @JvmField val exception: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settingsProvider: settings.SettingsProvider
) : Callable<Task<*>> {
    override fun call(): Task<*> = Tasks.forResult(null)
}

object CrashlyticsUtils {
    // Crashlytics waits up to 4 seconds for the fatal-event task.
    @JvmStatic
    fun <T> awaitTask(task: Task<T>): T = Tasks.await(task, 4, TimeUnit.SECONDS)
}
