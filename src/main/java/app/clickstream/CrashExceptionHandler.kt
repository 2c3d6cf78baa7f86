/*
 * Reports an uncaught exception to the clickstream listener, then passes it on to the default
 * handler that was installed when this object was constructed. For the first crash, the report is
 * built on a separate single-thread coroutine scope while the crashing thread blocks on a latch
 * for up to 1.5 seconds. The instance has to be constructed before it is installed as the default
 * handler; otherwise it would capture itself as the previous one.
 */
package app.clickstream

import android.content.Context
import logging.Logger2
import app.settings.SettingsManager
import clickstream.events2.ClickstreamEventListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class CrashExceptionHandler(
    private val analyticsMediator: ClickstreamEventListener,
    private val settingsManager: SettingsManager,
    private val applicationContext: Context) : Thread.UncaughtExceptionHandler {
    /**
     * Хэндлер по умолчанию.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Флаг, показывающий, что исключение уже обработано.
     */
    private val handling = AtomicBoolean(false)

    /**
     * The scope runs on one worker thread named by NamedThreadFactory type 0. SupervisorJob keeps
     * a failed report from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor(NamedThreadFactory(0)).asCoroutineDispatcher())

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Only the first crash is reported. The flag is set before reporting, so later crashes go
        // straight to the default handler.
        if (handling.compareAndSet(false, true)) {
            // The countdown sits in finally, so the crashing thread stops waiting as soon as the
            // report either finishes or throws.
            val latch = CountDownLatch(1)
            scope.launch {
                try {
                    val customThrowable = CrashReportBuilder.createCrashReport(exception, thread, settingsManager.collectAllThreads, applicationContext)
                    analyticsMediator.onCrashReport(customThrowable)
                } finally {
                    latch.countDown()
                }
            }

            // Ждём подготовку отчёта не дольше 1,5 секунды
            try {
                // The await result is ignored, so after the timeout the crash continues to the
                // default handler even if the report is unfinished.
                latch.await(1_500, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                Logger2.logger.debug("Clkstr $TAG") { exception.message ?: "Crash" }
            }
            handling.set(true)
        }
        // This runs for every crash, including the first one once its wait is over. If no default
        // handler existed, nothing more happens here.
        defaultHandler?.uncaughtException(thread, exception)
    }

    companion object {
        private const val TAG = "ClickstreamExceptionHandler"
    }
}
