/*
 * Builds a crash event from a throwable and the crashing thread, adding a thread dump and several
 * count properties. It runs on the crash handler's worker thread. The process name is read once
 * and cached, under a lock.
 */
package app.clickstream

import android.content.Context
import app.diagnostics.ThreadDumper
import app.process.AppStateReader
import app.process.readProcessName
import platform.mobile.clickstream.models.crash.ClickstreamThrowable
import platform.mobile.clickstream.models.crash.CrashEvent

internal object CrashReportBuilder {

    fun createCrashReport(
        e: Throwable,
        thread: Thread,
        withThreads: Boolean,
        applicationContext: Context
    ): CrashEvent {
        // withThreads carries the collectAllThreads setting from the handler. The crashing
        // thread's id is passed along with it.
        val dump = ThreadDumper.captureThreads(thread.id, withThreads)
        val customThrowable = CrashEvent(CrashEvent.CrashType.CRASH.value, properties = ArrayList(), throwable = ClickstreamThrowable.createFromThrowable(e), threadsDump = dump.threads, threadsInfo = dump.info)
        // The safe calls leave a nullable Int, so a missing stack trace is stored as the text
        // "null" rather than a count.
        customThrowable.addProperty("throwable.stackTrace.count", customThrowable.throwable?.stackTrace?.size.toString())
        customThrowable.addProperty("threadsDump.count", customThrowable.threadsDump?.size.toString())
        customThrowable.addProperty("empty_thread_count", dump.invisibleCount.toString())
        // Имя процесса определяется один раз и кешируется
        if (AppStateReader.processName.isEmpty()) {
            // The second empty check under the lock stops two threads that both saw an empty name
            // from reading the process name twice.
            synchronized(AppStateReader.lock) {
                if (AppStateReader.processName.isEmpty()) {
                    AppStateReader.processName = AppStateReader.readProcessName(applicationContext)
                }
            }
        }
        customThrowable.addProperty("process_name", AppStateReader.processName)
        return customThrowable
    }
}
