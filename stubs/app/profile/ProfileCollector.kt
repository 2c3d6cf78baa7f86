/*
 * Stand-ins for the clickstream analytics SDK's holders of its current profile and meta
 * (platform.mobile.clickstream; the SDK is not served by any registry here, see
 * app/settings/SettingsManager.kt): the value its requests and crash reports carry, the collector
 * the builder attaches and the executor its updates may run on, and ProfileUpdater, which sets the
 * profile's fields. Nothing is collected from the device here.
 */
package app.profile

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

open class DataHolder<T>(@Volatile var value: T) {
    var collector: Any? = null

    val executor: Executor = Executors.newSingleThreadExecutor()

    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    fun current(): T = value

    /** Told of every later value (not of the current one). */
    fun observe(observer: (T) -> Unit) {
        observers.add(observer)
    }

    fun set(newValue: T) {
        value = newValue
        observers.forEach { it(newValue) }
    }
}

class ProfileCollector(initial: ClickstreamProfile) : DataHolder<ClickstreamProfile>(initial)

class MetaCollector(initial: ClickstreamMeta) : DataHolder<ClickstreamMeta>(initial)

object ProfileUpdater {
    /** Sets the given fields of the profile; a null argument keeps the field as it is. */
    @JvmStatic
    fun update(
        target: ProfileCollector,
        deviceId: String? = null,
        sessionId: String? = null,
        hashUserLoginId: String? = null,
        appBuild: String? = null,
        appDistributor: String? = null,
        clientBlock: String? = null,
        appVersion: String? = null,
        applicationLanguage: String? = null,
        appVersionNumber: String? = null,
    ) {
        synchronized(target) {
            val profile = target.value
            target.set(
                profile.copy(
                    deviceId = deviceId ?: profile.deviceId,
                    sessionId = sessionId ?: profile.sessionId,
                    hashUserLoginId = hashUserLoginId ?: profile.hashUserLoginId,
                    appBuild = appBuild ?: profile.appBuild,
                    appDistributor = appDistributor ?: profile.appDistributor,
                    clientBlock = clientBlock ?: profile.clientBlock,
                    appVersion = appVersion ?: profile.appVersion,
                    applicationLanguage = applicationLanguage ?: profile.applicationLanguage,
                    appVersionNumber = appVersionNumber ?: profile.appVersionNumber,
                )
            )
        }
    }
}
