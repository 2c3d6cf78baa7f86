/*
 * Supplies the values for the AnalyticsComponents lazies. Each instance is bound to one owner and
 * one index, and invoke builds the object for that index from the owner's context and settings.
 * Some branches read other lazies of the same owner, which builds them first. Index 5 returns the
 * index-4 object. Indexes 1 and 7 keep their result outside the owner, in the settings manager and
 * in ClickstreamDatabaseFactory, so it is reused. Any index other than 0 to 8 builds a
 * ClickstreamUploader.
 */
package app.analytics

import app.analytics2.ClickstreamStore
import app.clickstream.store.ClickstreamEventStore
import app.diagnostics2.DeviceInfoCollector
import app.inject.provider.AnalyticsBridge
import app.network.NetworkGateway
import app.payment.ContextHolder
import app.sender.EventSenderFactory
import app.session4.SessionTracker
import app.state.AppStateObserver
import app.system.DeviceServiceProvider
import app.tracking.AnalyticsConnector
import app.device2.DeviceIdProvider
import app.device2.DeviceState
import app.tracking.ServiceLocator
import clickstream.events2.ClickstreamUploader

// Создаёт зависимость AnalyticsComponents по индексу
class ServiceFactory(
    val owner: AnalyticsComponents,
    val index: Int
) : () -> Any {

    override fun invoke(): Any = with(owner) {
        when (index) {
            0 -> DeviceServiceProvider(context.applicationContext, 4)
            1 -> {
                // Отправитель событий создаётся один раз и сохраняется в настройках
                if (settingsManager.eventSenderField == null) {
                    settingsManager.eventSenderField =
                        EventSenderFactory.create(settingsManager.eventSenderConfig, emptyList())
                }
                // The field is nullable, so it is read again; the exception fires only if it is
                // still null after the assignment.
                val eventSender = settingsManager.eventSenderField
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property eventSenderField has not been initialized"
                    )
                NetworkGateway(
                    settingsManager,
                    eventSender,
                )
            }
            2 -> DeviceInfoCollector(
                context,
                DeviceState(context),
            )
            3 -> DeviceIdProvider(
                context,
                ContextHolder(context),
            )
            4 -> AppStateObserver(context)
            5 -> deviceInfo.value as AppStateObserver
            6 -> SessionTracker(
                deviceInfo.value as AppStateObserver,
                storage.value as DeviceIdProvider,
                settingsManager.profileCollector,
                serviceHub.value as ClickstreamUploader,
                settingsManager,
            )
            // A new CacheHolder is made on every call, even when an already stored gateway is
            // returned.
            7 -> CacheHolder(context.applicationContext).let { cacheHolder ->
                val collector = settingsManager.profileCollector
                // The first check returns an existing store without locking. The second check
                // inside the lock makes sure concurrent first calls create only one store.
                ClickstreamDatabaseFactory.createdGateWay ?: synchronized(ClickstreamDatabaseFactory) {
                    if (ClickstreamDatabaseFactory.createdGateWay == null) {
                        ClickstreamDatabaseFactory.createdGateWay = ClickstreamDatabaseFactory.createGateway(
                            context,
                            settingsManager,
                            cacheHolder,
                            collector
                        )
                    }
                    // createGateway returns a non-null store in both of its paths, including the
                    // no-op one, so the slot is set by this point.
                    ClickstreamDatabaseFactory.createdGateWay
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property createdGateWay has not been initialized"
                        )
                }
            }
            8 -> ClickstreamEventStore(
                gateway.value as ClickstreamStore,
                settingsManager.profileCollector,
                settingsManager.metaCollector,
            )
            else -> ClickstreamUploader(
                settingsManager,
                AnalyticsConnector(
                    context,
                    AnalyticsBridge(context)
                ),
                ServiceLocator(
                    context,
                    settingsManager,
                )
            )
        }
    }
}
