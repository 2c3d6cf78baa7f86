package app.payment

import android.app.Application
import android.content.Context
import app.analytics3.SessionsCryptoAdapter
import app.checks.NullChecks
import app.device.ConfigHolder
import app.device.DeviceRegistry
import app.device.ServiceContainer
import app.device.ServiceProviderResult
import app.device.StateHolder
import app.di.InstanceFactory
import app.di.MapSource
import app.di.Provider2
import app.di.ScopedProvider
import coil.ImageLoader.Builder as ClientBuilder
import coil.decode.Decoder
import coil.decode.SvgDecoder
import app.services.ServiceBinding
import app.support2.MultiHelper
import java.util.Collections
import okhttp3.OkHttpClient

/**
 * Each providerId builds a different object from the same two providers. The casts assume the
 * providers were wired for that id, and a mismatch fails with ClassCastException inside get().
 */
class SdkDependencyFactory(
    val moduleProvider: InstanceFactory,
    val dependencyProvider: Provider2,
    val providerId: Int
) : MapSource {

    override fun get(): Any? {
        when (providerId) {
            0 -> {
                val context = moduleProvider.instance as Context
                val client = dependencyProvider.get() as OkHttpClient

                val clientBuilder = ClientBuilder(context)
                // The injected client is handed over lazily rather than set directly.
                clientBuilder.okHttpClient { client }
                // Only the fifth list (the decoder factories: SVG) gets an entry; the other four
                // (interceptors, mappers, keyers, fetchers) stay empty.
                val list = ArrayList<Any>()
                val list1 = ArrayList<Any>()
                val list2 = ArrayList<Any>()
                val list3 = ArrayList<Any>()
                val list4 = ArrayList<Any>()
                list4.add(SvgDecoder.Factory())
                clientBuilder.components {
                    list4.forEach { add(it as Decoder.Factory) }
                }
                return clientBuilder.build()
            }

            1 -> {
                val context = moduleProvider.instance as Context
                // Fetched for the provider chain even though this branch does not use it.
                dependencyProvider.get() as OkHttpClient

                val globalExceptionHandler = GlobalExceptionHandler()
                val adapters = SessionsCryptoAdapter(12)
                val sdkScreenObserver = MultiHelper(context, globalExceptionHandler, adapters)

                val primaryServiceContainer = sdkScreenObserver.primary as ServiceContainer
                val registry = (primaryServiceContainer.components.get(ConfigHolder::class.java) as ConfigHolder)
                    .factory.get() as DeviceRegistry
                val entries = Collections.singletonMap(
                    StateHolder::class.java,
                    (sdkScreenObserver.quaternary as ScopedProvider).get() as ServiceProviderResult
                )
                // The StateHolder result is put into the registry before the StateHolder component
                // is read from the same container below.
                registry.entries.putAll(entries)

                val stateContext = (primaryServiceContainer.components.get(StateHolder::class.java) as StateHolder)
                    .module.contextProvider.get() as Context?
                NullChecks.checkNotNull(stateContext, "Cannot return null from a non-@Nullable component method")
                // An Application is used as is. Any other Context is swapped for its application
                // context, so the binding never keeps a shorter-lived context.
                val applicationContext =
                    if (stateContext !is Application) stateContext!!.applicationContext else stateContext
                return ServiceBinding(applicationContext)
            }

            2 -> {
                val context = moduleProvider.instance as Context
                val sessionStore = dependencyProvider.get() as SessionStore
                return ResumeTargetS6(context, sessionStore)
            }

            else -> {
                // Every id other than 0, 1 and 2 lands here and builds SessionFlags.
                val context = moduleProvider.instance as Context
                val featuresHandler = dependencyProvider.get() as PaymentSdkFlow
                return SessionFlags(context, featuresHandler)
            }
        }
    }
}
