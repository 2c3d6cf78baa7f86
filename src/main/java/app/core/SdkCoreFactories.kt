/*
 * Dagger factories of the SPay SDK's graph (app.payment.DependencyGraph; see SdkFactory in
 * app/payment/SdkScreenFactories.kt): a factory over two providers, and the provider of the SDK's
 * view-model factory over the graph's view-model map.
 */
package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import app.di.BaseMapProvider
import app.payment.ConfigService
import app.payment.RemoteConfigApi
import app.payment.SdkFactory
import app.payment.ViewModelFactory2
import javax.inject.Provider

/**
 * A factory over two providers, by kind: 4 the SDK's config service (over the SDK's context and its
 * remote-config API), which the graph's config repository is built over. Kinds 3 (over the
 * authorization handler and analytics) and 5 (over the resources and the data contract) feed only
 * factories that refuse, and no file tells what they build, so they refuse too (see SdkFactory).
 */
class PairFactory(vararg deps: Any?) : SdkFactory(*deps) {
    override fun get(): Any = when (kind) {
        4 -> RemoteConfigService(dep(0) as Context, dep(1) as RemoteConfigApi)
        else -> super.get()
    }
}

/** The SDK's config service: its remote-config API, in the SDK's context. */
class RemoteConfigService(val context: Context, val remoteConfigApi: RemoteConfigApi) : ConfigService

/**
 * The provider of the SDK's view-model factory, by kind: 2 the factory (ViewModelFactory2, as
 * app.injection.MapProviderFactory builds it over its map) that creates a screen's view model
 * from the graph's map of view-model class -> provider. The map's providers are handed on as they
 * are, so only the view model asked for is built, when it is asked for.
 */
class ViewModelProviderFactory(vararg deps: Any?) : SdkFactory(*deps) {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (kind) {
        2 -> ViewModelFactory2(
            (deps[0] as BaseMapProvider).contributingMap as Map<Class<out ViewModel>, Provider<ViewModel>>
        )
        else -> super.get()
    }
}
