/*
 * Builds the ClickstreamInternal instance that the app uses for analytics. build() first reads the
 * process name once and caches it in a shared holder; in a process whose name ends with
 * ":clickstream.appserver" it returns at once with a no-op mediator. Otherwise it creates the
 * analytics components, a delivery path resolver and collectors, and resets the meta and profile
 * held by settingsManager. It then fills them from collector data and applies any non-empty
 * language or version values set on the builder. Device collection runs on a background thread,
 * and build() returns without waiting for it.
 */
package app.builder

import android.content.Context
import app.analytics.AnalyticsComponents
import app.collector.DataCollector
import app.collector.SessionCollector
import app.delivery.PathResolverWrapper
import app.device.Holder
import app.headers.DeliveryHash
import app.headers.GetHeaders
import app.headers.RequestHeaders
import app.holder.MetaUpdateTask
import logging.Logger2
import app.meta.PaymentMetricsRepo
import app.process.AppStateReader as ProcessNameHolder
import app.process.readProcessName
import app.profile.ProfileUpdater
import app.provider.ContextDataProvider
import clickstream.events2.ProxyMediator
import app.resolver.MultiResolver
import app.settings.SettingsManager
import kotlin.concurrent.thread
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

class ClickstreamBuilder(
    context: Context,
    apiKey: String,
    serviceUrl: String,
    accountId: String,
) {
    private val schemaVersion = 1

    private val defaultValues = emptyList<Any?>()

    /**
     * Only the application context is kept, so the builder and everything it creates hold no
     * shorter-lived context.
     */
    private val context = context.applicationContext

    /**
     * Created when the builder is constructed; build() reads and replaces its meta and profile
     * values, and the lazy state shares this same instance.
     */
    val settingsManager =
        SettingsManager(
            this.context,
            serviceUrl,
            accountId,
            apiKey,
        )

    private var isEnabled = false

    /**
     * Set before calling build(); an empty string leaves the language taken from the profile
     * collector unchanged.
     */
    var applicationLanguage: String =
        ""

    /**
     * Set before calling build(); only a non-empty value is written into the profile.
     */
    var appVersion: String = ""

    private val appDistributor: String = ""

    private val appBuild: String = ""

    private var isStarted = false

    /**
     * Assigned only on the full path of build(); the background UsageObserverId and the returned
     * instance share this mediator.
     */
    private lateinit var proxyMediator: ProxyMediator

    /**
     * Created on first access and keeps a reference to this builder and its settings manager.
     */
    val state by lazy { BuilderState(this, settingsManager) }

    fun build(): ClickstreamInternal {
        // Имя процесса вычисляется один раз и кэшируется
        if (ProcessNameHolder.processName.isEmpty()) {
            // Double-checked lock: the outer check skips locking once a name is cached, and the
            // inner check stops two threads that both saw an empty name from reading it twice.
            synchronized(ProcessNameHolder.lock) {
                if (ProcessNameHolder.processName.isEmpty()) {
                    ProcessNameHolder.processName = ProcessNameHolder.readProcessName(context)
                }
            }
        }

        // In the app server process nothing else is set up, so meta and profile keep their
        // previous values and the mediator does nothing.
        if (ProcessNameHolder.processName.endsWith(":clickstream.appserver")) {
            Logger2.d("Clickstream Builder", "Не инициализируем кликстрим, т.к. этот экземпляр поднят процессом :clickstream")
            return ClickstreamInternal(
                mediator = NopProxyMediator,
                profile = settingsManager.profile,
            )
        }

        val components = AnalyticsComponents(context = context, settingsManager = settingsManager)

        val provider = ContextDataProvider(context = context)

        val dispatcher = Holder(
            provider = provider,
            settingsManager = settingsManager,
        )

        // The config flag picks the resolver that PaymentMetricsRepo uses; when the flag is off,
        // delivery gets NopPathResolver.
        val deliveryPathResolver = if (settingsManager.config.isEnabled) {
            PathResolverWrapper(
                resolver = MultiResolver(
                    listOf(
                        GetHeaders(),
                        RequestHeaders(context, 0),
                        DeliveryHash(),
                        RequestHeaders(context, 1),
                    ),
                    23,
                ),
                dispatcher = MultiResolver(context),
            )
        } else {
            NopPathResolver
        }

        val paymentMetricsDelivery = PaymentMetricsRepo(
            context = context,
            factory = dispatcher,
            pathResolver = deliveryPathResolver,
        )

        val sessionCollector = SessionCollector(
            context = context,
            deviceIdProvider = components.storage.value,
            sessionIdManager = components.reporter.value,
        )

        proxyMediator = ProxyMediator(
            settingsManager = settingsManager,
            gateway = components.gateway,
        )

        // The collector is attached before the value is replaced, and the new meta keeps only the
        // previous apiKey.
        val meta = settingsManager.meta
        meta.collector = paymentMetricsDelivery
        meta.value = ClickstreamMeta(apiKey = meta.value.apiKey)

        // The nullable cast skips the block only for a null collector; a collector that is not a
        // DataCollector throws ClassCastException here.
        val metaCollector = meta.collector as DataCollector?
        if (metaCollector != null) {
            val data = metaCollector.data
            val systemLanguage = data["systemLanguage"]
            val operationSystemVersion = data["operationSystemVersion"]
            val deviceVendor = data["deviceVendor"]
            val deviceModel = data["deviceModel"]
            val screenSize = data["screenSize"]
            val deviceMemorySize = data["deviceMemorySize"]
            val deviceAbi = data["deviceAbi"]
            val staticId = data["staticId"]
            val sdkVersion = data["sdkVersion"]
            // The task runs on meta.executor, so the device fields may be filled in after build()
            // returns; the arguments are positional and must follow MetaUpdateTask's parameter
            // order.
            meta.executor.execute(
                MetaUpdateTask(
                    meta,
                    sdkVersion,
                    deviceVendor,
                    deviceModel,
                    deviceMemorySize,
                    operationSystemVersion,
                    systemLanguage,
                    screenSize,
                    deviceAbi,
                    staticId,
                ),
            )
        }

        val profile = settingsManager.profile
        profile.collector = sessionCollector
        // The rebuilt profile keeps only the four app fields; device, session and language values
        // come from the collector update below.
        profile.value = ClickstreamProfile(
            appBuild = profile.value.appBuild,
            appDistributor = profile.value.appDistributor,
            appVersion = profile.value.appVersion,
            appVersionNumber = profile.value.appVersionNumber,
        )

        val profileCollector = profile.collector as DataCollector?
        if (profileCollector != null) {
            val data = profileCollector.data
            // Every build resets hashUserLoginId and clientBlock to empty strings.
            ProfileUpdater.update(
                target = profile,
                deviceId = data["deviceId"],
                sessionId = data["sessionId"],
                hashUserLoginId = "",
                clientBlock = "",
                applicationLanguage = data["applicationLanguage"],
            )
        }

        // This runs after the collector update, so a non-empty applicationLanguage set on the
        // builder is written last; for example, if "ru" is collected and "en" is set, "en" is
        // written after "ru".
        if (applicationLanguage.isNotEmpty()) {
            ProfileUpdater.update(
                target = settingsManager.profile,
                applicationLanguage = applicationLanguage,
            )
        }

        if (appVersion.isNotEmpty()) {
            ProfileUpdater.update(
                target = settingsManager.profile,
                appVersion = appVersion,
            )
        }

        if (appDistributor.isNotEmpty()) {
            ProfileUpdater.update(
                target = settingsManager.profile,
                appDistributor = appDistributor,
            )
        }

        if (appBuild.isNotEmpty()) {
            ProfileUpdater.update(
                target = settingsManager.profile,
                appBuild = appBuild,
            )
        }

        // The thread is started at once and is not a daemon thread; it uses its own
        // SessionCollector, separate from the one attached to the profile.
        thread {
            DeviceCollector(
                context = context,
                deviceIdProvider = components.storage.value,
                sessionCollector = SessionCollector(
                    context = context,
                    deviceIdProvider = components.storage.value,
                    sessionIdManager = components.reporter.value,
                ),
                trackerModeSwitcher = ModeSwitcher(
                    settingsManager = settingsManager,
                    gateway = components.gateway,
                ),
                deviceCollectors = listOf(
                    components.storage.value,
                    components.reporter.value,
                ),
                gateway = components.gateway,
                usageObserverId = UsageObserverId(mediator = proxyMediator),
            ).onComplete()
        }

        // The returned instance wraps the same mediator used by the background collector, together
        // with the profile updated above.
        return ClickstreamInternal(
            mediator = proxyMediator,
            profile = settingsManager.profile,
        )
    }
}
