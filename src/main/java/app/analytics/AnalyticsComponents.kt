/*
 * Holds the analytics services for one context and settings manager as lazies. Most of them are
 * built by ServiceFactory from a numeric index that picks the service to create. Nothing is built
 * until a lazy's value is first read. Some factories read other lazies, so the first read also
 * builds those: reporter, for example, pulls in deviceInfo, storage and serviceHub.
 * configurePerformanceMonitoring reads several of these lazies, wires a PerfmonDao into them,
 * starts its scheduled task and then hands events queued in the perfmon holder to that mediator.
 */
package app.analytics

import android.content.Context
import app.analytics2.ClickstreamStore
import app.async2.DispatchTask
import app.clickstream.store.ClickstreamEventStore
import app.crypto2.ComponentContainer
import app.device.TaggedDelegate
import app.device.TaskRunnable
import app.diagnostics2.DeviceInfoCollector
import app.events.AnalyticsEventModel
import app.injection2.PerfmonDao
import app.items.DependencyFactory
import app.listeners.ResponseListener
import logging.Logger2
import app.network.NetworkGateway
import app.perfmon.PerfmonHolder
import app.settings.SettingsManager
import app.timer.DeviceInfoScheduler
import app.timer.TimerHandler
import java.util.concurrent.Executors

// Хранение и ленивое создание зависимостей внутренней аналитики
class AnalyticsComponents(
    val context: Context,
    val settingsManager: SettingsManager,
) {

    val timerHandler = lazy(DependencyFactory(this))

    val storage = lazy(ServiceFactory(this, 3))

    val deviceInfo = lazy(ServiceFactory(this, 4))

    /**
     * Index 5 returns deviceInfo.value itself, so appStateObserver and deviceInfo share one
     * AppStateObserver instance.
     */
    val appStateObserver = lazy(ServiceFactory(this, 5))

    val reporter = lazy(ServiceFactory(this, 6))

    /**
     * The first read opens the encrypted clickstream database through ClickstreamDatabaseFactory,
     * which keeps the resulting store in its own slot, so later reads from any AnalyticsComponents
     * reuse it.
     */
    val gateway = lazy(ServiceFactory(this, 7))

    val monitor = lazy(ServiceFactory(this, 8))

    val serviceHub = lazy(ServiceFactory(this, 9))

    init {
        // Ленивая зависимость создаётся, но нигде не сохраняется
        lazy(ServiceFactory(this, 0))
    }

    val networkGateway = lazy(ServiceFactory(this, 1))

    val sessionProvider = lazy(ServiceFactory(this, 2))

    val perfmonHolder = lazy(DependencyFactory(27))

    fun configurePerformanceMonitoring(
        samplingFactor: Int,
        excludedNetworkMonitoringUrls: List<String>,
    ) {
        val excludedUrls = excludedNetworkMonitoringUrls.toList()
        val explicit = settingsManager.monitorUrl

        // Список адресов мониторинга дальше не используется
        val monitoredUrls = listOf(
            if (explicit.isEmpty()) settingsManager.baseUrl.replace("/metrics/", "/android/monitor/")
            else explicit
        ) + excludedUrls

        // These casts rely on the concrete types ServiceFactory returns for indexes 7, 8 and 2;
        // any other type throws ClassCastException here.
        val performancer = gateway.value as ClickstreamStore
        val analyticsManager = monitor.value as ClickstreamEventStore
        val rawEventModel = sessionProvider.value as DeviceInfoCollector

        val sessionKey = ComponentContainer(
            settingsManager,
            performancer,
            analyticsManager,
        )

        val connectivityManager = networkGateway.value as NetworkGateway

        val dialogManager = settingsManager

        // The timer object must be both a TimerHandler and, below, a DeviceInfoScheduler, or one
        // of the two casts throws.
        val storageManager = timerHandler.value as TimerHandler

        // Медиатор перфоманса сети внутри SDK
        val innerPerfmonMediator = PerfmonDao(sessionKey, connectivityManager, dialogManager, storageManager).apply {
            // Queued events are dispatched on this cached pool when the holder's queue is drained.
            clearNetworkStatement = Executors.newCachedThreadPool()
        }

        connectivityManager.perfmonListener = ResponseListener(innerPerfmonMediator, 2)

        sessionKey.lock = TaggedDelegate(innerPerfmonMediator, 9)

        // Запускаем планировщик
        (storageManager as DeviceInfoScheduler).schedule(TaskRunnable(innerPerfmonMediator, 3), 6)

        // Передаём накопленные события медиатору
        val holder = perfmonHolder.value as PerfmonHolder
        // The mediator is stored and the queue is drained under the holder's lock, so this handoff
        // runs as one step for any code that synchronizes on the same holder.
        synchronized(holder) {
            holder.innerPerfmonMediator = innerPerfmonMediator

            // Events are taken one by one and each is submitted as its own DispatchTask; the loop
            // ends when poll returns null.
            var event = holder.queue.poll() as AnalyticsEventModel?
            while (event != null) {
                val current = holder.innerPerfmonMediator

                (current.clearNetworkStatement as java.util.concurrent.Executor).execute(DispatchTask(4, current, event))
                event = holder.queue.poll() as AnalyticsEventModel?
            }
        }

        // The range is inclusive, so the value is one of 100 integers from 0 to 99, and here it is
        // only written to the log next to samplingFactor.
        val value = (0..99).random()

        Logger2.info(
            "AnalyticsFactory",
            "Network performance monitoring generate $value, sampling factor was $samplingFactor"
        )
    }
}
