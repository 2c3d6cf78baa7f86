/*
 * Provider that builds a CardRepository on each get call, using one of two argument lists chosen
 * by providerId. The two constructors take the same kinds of providers, but the last two
 * parameters come in opposite order. Those parameter types decide which overload a call picks, and
 * so whether providerId is 0 or 1. get casts each stored provider's result to the type its branch
 * expects, so a mismatched provider fails with ClassCastException.
 */
package app.payment

import app.availability.SwitchingProvider
import app.di.MapSource
import app.di.Provider2
import app.inject.DependencySource

class ViewModelFactory : MapSource {

    val providerId: Int
    val moduleProvider: ViewModelFactoryProvider
    val contextProvider: SwitchingProvider
    val repositoriesHandlerProvider: Provider2
    val featuresHandlerProvider: DependencySource<*>
    val errorsHandlerProvider: Provider2
    val domainInfoProvider: DependencySource<*>

    constructor(
        moduleProvider: ViewModelFactoryProvider,
        contextProvider: SwitchingProvider,
        repositoriesHandlerProvider: Provider2,
        featuresHandlerProvider: DependencySource<*>,
        errorsHandlerProvider: Provider2,
        domainInfoProvider: DependencySource<*>
    ) {
        providerId = 0
        this.moduleProvider = moduleProvider
        this.contextProvider = contextProvider
        this.repositoriesHandlerProvider = repositoriesHandlerProvider
        this.featuresHandlerProvider = featuresHandlerProvider
        this.errorsHandlerProvider = errorsHandlerProvider
        this.domainInfoProvider = domainInfoProvider
    }

    /**
     * Differs from the first constructor only in the order of the last two parameters. Their types
     * decide which overload a call picks, and so which branch get takes.
     */
    constructor(
        moduleProvider: ViewModelFactoryProvider,
        contextProvider: SwitchingProvider,
        repositoriesHandlerProvider: Provider2,
        featuresHandlerProvider: DependencySource<*>,
        domainInfoProvider: DependencySource<*>,
        errorsHandlerProvider: Provider2
    ) {
        providerId = 1
        this.moduleProvider = moduleProvider
        this.contextProvider = contextProvider
        this.repositoriesHandlerProvider = repositoriesHandlerProvider
        this.featuresHandlerProvider = featuresHandlerProvider
        this.domainInfoProvider = domainInfoProvider
        this.errorsHandlerProvider = errorsHandlerProvider
    }

    override fun get(): Any? {
        when (providerId) {
            0 -> {
                val paymentApi = moduleProvider.get() as PaymentApi
                val session = contextProvider.get() as SdkSession
                val eventChannel = repositoriesHandlerProvider.get() as EventChannel
                // In branch 0, featuresHandlerProvider supplies PaymentSdkFlow and
                // domainInfoProvider supplies Analytics. Branch 1 reads them as SPayDataContract
                // and PaymentSdkFlow instead.
                val featuresHandler = featuresHandlerProvider.get() as PaymentSdkFlow
                val configRepository = errorsHandlerProvider.get() as ConfigSet
                val analytics = domainInfoProvider.get() as Analytics
                // Arguments come in the order api, session, channel, flow, config, analytics. The
                // else branch uses a different argument order and set of types.
                return CardRepository(
                    paymentApi,
                    session,
                    eventChannel,
                    featuresHandler,
                    configRepository,
                    analytics
                )
            }

            else -> {
                val paymentApi = moduleProvider.get() as PaymentApi
                val session = contextProvider.get() as SdkSession
                val eventChannel = repositoriesHandlerProvider.get() as EventChannel
                val dataContract = featuresHandlerProvider.get() as SPayDataContract
                val featuresHandler = domainInfoProvider.get() as PaymentSdkFlow
                val configRepository = errorsHandlerProvider.get() as ConfigSet
                // Here the data contract sits fourth and no Analytics is passed, giving the other
                // CardRepository argument list.
                return CardRepository(
                    paymentApi,
                    session,
                    eventChannel,
                    dataContract,
                    featuresHandler,
                    configRepository
                )
            }
        }
    }
}
