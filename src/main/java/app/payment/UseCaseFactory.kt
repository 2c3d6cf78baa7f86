/*
 * Provider that builds one of four objects on each get call, chosen by providerId and wired from
 * five stored providers whose roles depend on the id. The first constructor takes the id directly;
 * the second fixes it at 3 and the third at 0, with the tag argument only selecting that overload.
 * get casts each provider's result to the type its branch needs, so a provider that supplies the
 * wrong type fails with ClassCastException. Each call constructs a new object.
 */
package app.payment

import app.di.MapSource
import app.di.Provider2
import javax.inject.Provider as DependencySource
import app.data2.ServiceProvider
import app.session.SessionInfo

class UseCaseFactory : MapSource {

    /**
     * Id 0 builds GetPayOnlineUseCase, 1 builds SPayViewModel, 2 builds PaymentPresenter, and any
     * other value builds PaymentNotifier.
     */
    val providerId: Int
    val featuresHandlerProvider: Provider2
    val repositoriesHandlerProvider: Provider2
    val errorsHandlerProvider: Provider2
    val commonErrorsHandlerProvider: DependencySource<*>
    val domainInfoProvider: DependencySource<*>

    constructor(
        commonErrorsHandlerProvider: DependencySource<*>,
        domainInfoProvider: DependencySource<*>,
        repositoriesHandlerProvider: Provider2,
        errorsHandlerProvider: Provider2,
        featuresHandlerProvider: Provider2,
        providerId: Int
    ) {
        this.providerId = providerId
        this.commonErrorsHandlerProvider = commonErrorsHandlerProvider
        this.domainInfoProvider = domainInfoProvider
        this.repositoriesHandlerProvider = repositoriesHandlerProvider
        this.errorsHandlerProvider = errorsHandlerProvider
        this.featuresHandlerProvider = featuresHandlerProvider
    }

    /**
     * Fixes id 3, which get handles in its else branch. Here the ServiceProvider stored as
     * featuresHandlerProvider supplies SessionInfo.
     */
    constructor(
        featuresHandlerProvider: ServiceProvider,
        repositoriesHandlerProvider: Provider2,
        errorsHandlerProvider: Provider2,
        commonErrorsHandlerProvider: Provider2,
        domainInfoProvider: Provider2
    ) {
        providerId = 3
        this.featuresHandlerProvider = featuresHandlerProvider
        this.repositoriesHandlerProvider = repositoriesHandlerProvider
        this.errorsHandlerProvider = errorsHandlerProvider
        this.commonErrorsHandlerProvider = commonErrorsHandlerProvider
        this.domainInfoProvider = domainInfoProvider
    }

    constructor(
        featuresHandlerProvider: ViewModelFactoryProvider,
        repositoriesHandlerProvider: Provider2,
        commonErrorsHandlerProvider: DependencySource<*>,
        errorsHandlerProvider: Provider2,
        domainInfoProvider: DependencySource<*>,
        tag: FactoryTag
    ) {
        // The tag argument is unused and only selects this overload. featuresHandlerProvider must
        // be a ViewModelFactoryProvider, because branch 0 casts it back to that type.
        providerId = 0
        this.featuresHandlerProvider = featuresHandlerProvider
        this.repositoriesHandlerProvider = repositoriesHandlerProvider
        this.commonErrorsHandlerProvider = commonErrorsHandlerProvider
        this.errorsHandlerProvider = errorsHandlerProvider
        this.domainInfoProvider = domainInfoProvider
    }

    override fun get(): Any? {
        when (providerId) {
            0 -> {
                // Each branch reads the stored providers in its own mapping. For example,
                // domainInfoProvider supplies ConfigSet here, while in branch 1 it supplies
                // SPayDataContract.
                val paymentApi = (featuresHandlerProvider as ViewModelFactoryProvider).get() as PaymentApi
                val eventChannel = repositoriesHandlerProvider.get() as SPaySdkReducer
                val dataContract = commonErrorsHandlerProvider.get() as SPayDataContract
                val storage = errorsHandlerProvider.get() as SPayStorage
                val featuresHandler = domainInfoProvider.get() as ConfigSet
                // A new GlobalExceptionHandler is created for each use case instead of being taken
                // from a provider.
                val exceptionHandler = GlobalExceptionHandler()
                return GetPayOnlineUseCase(
                    paymentApi,
                    dataContract,
                    storage,
                    eventChannel,
                    featuresHandler,
                    exceptionHandler
                )
            }

            1 -> {
                val interactor = commonErrorsHandlerProvider.get() as AnalyticsFacade
                val dataContract = domainInfoProvider.get() as SPayDataContract
                val eventChannel = repositoriesHandlerProvider.get() as SPaySdkReducer
                val configRepository = errorsHandlerProvider.get() as SPaySdkConfigRepository
                // Fails with ClassCastException unless the provider given as
                // featuresHandlerProvider is a ServiceProvider.
                val sessionInfo = (featuresHandlerProvider as ServiceProvider).get() as SessionInfo
                return SPayViewModel(
                    interactor,
                    dataContract,
                    eventChannel,
                    configRepository,
                    sessionInfo
                )
            }

            2 -> {
                val interactor = commonErrorsHandlerProvider.get() as AnalyticsFacade
                val dataContract = domainInfoProvider.get() as SPayDataContract
                val eventChannel = repositoriesHandlerProvider.get() as SPaySdkReducer
                val storage = errorsHandlerProvider.get() as SPayStorage
                // Unlike branch 1, featuresHandlerProvider here supplies ConfigSet and
                // errorsHandlerProvider supplies SPayStorage.
                val configRepository = featuresHandlerProvider.get() as ConfigSet
                return PaymentPresenter(
                    interactor,
                    dataContract,
                    eventChannel,
                    storage,
                    configRepository
                )
            }

            else -> {
                val sessionInfo = (featuresHandlerProvider as ServiceProvider).get() as SessionInfo
                val setCookieHandler = repositoriesHandlerProvider.get() as SetCookieHandler
                val dataContract = errorsHandlerProvider.get() as SPayDataContract
                // These two fields are typed as javax Provider, so they must also be Provider2
                // instances here or the casts fail. The second constructor guarantees that.
                val stickyHandler = (commonErrorsHandlerProvider as Provider2).get() as StringHolder
                val userIdManager = (domainInfoProvider as Provider2).get() as CardSink
                return PaymentNotifier(
                    sessionInfo,
                    setCookieHandler,
                    dataContract,
                    stickyHandler,
                    userIdManager
                )
            }
        }
    }
}
