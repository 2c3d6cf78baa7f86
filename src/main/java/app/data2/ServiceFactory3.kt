/*
 * Builds one of five objects for a Dagger graph, chosen by kind: an OrdersRepository,
 * OtpViewModel, UseCaseState, BnplOtpViewModel or PaymentFlowContext. Five public constructors
 * each fix one kind from 0 to 4 and are told apart by their parameter types. All of them forward
 * into the private primary constructor, which stores eight untyped providers. get() then calls
 * each provider, casts each result to the type its slot needs for that kind and constructs a new
 * instance. A provider of the wrong type surfaces as ClassCastException at get() time, not at
 * construction.
 */
package app.data2

import app.data3.CityRepository
import app.data3.ReviewDao
import app.data3.OrderDao
import app.data3.CartRepository
import app.injection.DatabaseProvider
import app.payment.PaymentModuleFactory
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import app.payment.OtpHandler
import app.payment.InteractorFactory
import app.payment.UseCaseState
import app.payment.AnalyticsFacade
import app.payment.SPayDataContract
import app.payment.SdkUseCaseFactory
import app.payment.FeaturesHandler
import app.payment.SetCookieHandler
import app.payment.PaymentUseCase1
import app.payment.CompositeFactory
import app.payment.SPayDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.payment.PaymentUseCase2
import app.payment.PaymentFlowContext
import app.payment.SPayStorage
import app.payment.SPaySdkConfigRepository
import app.payment.PaymentHandler
import app.payment.PaymentSession
import app.payment.BnplOtpViewModel
import app.payment.OtpViewModel
import app.payment.PaymentUseCase
import app.payment.SeamlessAuthFeature
import app.payment.AuthHandler

// One factory for several dependencies; kind selects which one get() builds.
class ServiceFactory3 private constructor(
    val kind: Int,
    val sPayProvider: dagger.internal.Provider<*>,
    val storageProvider: dagger.internal.Provider<*>,
    val dataContractProvider: Provider<*>,
    val featuresProvider: Provider<*>,
    val authProvider: Provider<*>,
    val setCookieProvider: Provider<*>,
    val analyticsProvider: Provider<*>,
    val seamlessProvider: Provider<*>
) : Factory<Any> {

    /**
     * Each secondary constructor fixes kind, and its parameter order differs from the primary one.
     * Arguments are forwarded by name, so reordering here changes nothing, but swapping names
     * does. The CompositeFactory parameter keeps this overload apart from the others. Kind 4 is handled by the
     * else branch of get().
     */
    constructor(
        dataContractProvider: Provider<*>, sPayProvider: dagger.internal.Provider<*>, featuresProvider: Provider<*>,
        authProvider: Provider<*>, setCookieProvider: Provider<*>, storageProvider: dagger.internal.Provider<*>,
        analyticsProvider: Provider<*>, seamlessProvider: CompositeFactory
    ) : this(4, sPayProvider, storageProvider, dataContractProvider, featuresProvider, authProvider, setCookieProvider, analyticsProvider, seamlessProvider)

    /**
     * Kind 1. The PaymentModuleFactory in the analyticsProvider slot sets this overload apart.
     */
    constructor(
        featuresProvider: Provider<*>, authProvider: Provider<*>, sPayProvider: dagger.internal.Provider<*>,
        storageProvider: dagger.internal.Provider<*>, setCookieProvider: Provider<*>, analyticsProvider: PaymentModuleFactory,
        seamlessProvider: Provider<*>, dataContractProvider: dagger.internal.Provider<*>
    ) : this(1, sPayProvider, storageProvider, dataContractProvider, featuresProvider, authProvider, setCookieProvider, analyticsProvider, seamlessProvider)

    /**
     * Kind 3. analyticsProvider is itself a ServiceFactory3, and that type sets this overload
     * apart. Because kind 3's get() casts that provider's result to PaymentFlowContext, it has to
     * be an instance whose get() builds one, as kind 4 does.
     */
    constructor(
        authProvider: Provider<*>, setCookieProvider: Provider<*>, analyticsProvider: ServiceFactory3,
        sPayProvider: dagger.internal.Provider<*>, storageProvider: dagger.internal.Provider<*>, dataContractProvider: dagger.internal.Provider<*>,
        featuresProvider: dagger.internal.Provider<*>, seamlessProvider: Provider<*>
    ) : this(3, sPayProvider, storageProvider, dataContractProvider, featuresProvider, authProvider, setCookieProvider, analyticsProvider, seamlessProvider)

    /**
     * Kind 2. The SdkUseCaseFactory and InteractorFactory parameters set this overload apart.
     */
    constructor(
        dataContractProvider: SdkUseCaseFactory, featuresProvider: SdkUseCaseFactory, authProvider: SdkUseCaseFactory,
        setCookieProvider: InteractorFactory, analyticsProvider: Provider<*>, sPayProvider: dagger.internal.Provider<*>,
        storageProvider: dagger.internal.Provider<*>, seamlessProvider: Provider<*>
    ) : this(2, sPayProvider, storageProvider, dataContractProvider, featuresProvider, authProvider, setCookieProvider, analyticsProvider, seamlessProvider)

    /**
     * Kind 0 (the graph's orderProvider). The DatabaseProvider parameters set this overload apart.
     */
    constructor(
        sPayProvider: dagger.internal.Provider<*>, storageProvider: dagger.internal.Provider<*>, dataContractProvider: dagger.internal.Provider<*>,
        featuresProvider: dagger.internal.Provider<*>, authProvider: dagger.internal.Provider<*>, setCookieProvider: DatabaseProvider,
        analyticsProvider: dagger.internal.Provider<*>, seamlessProvider: DatabaseProvider
    ) : this(0, sPayProvider, storageProvider, dataContractProvider, featuresProvider, authProvider, setCookieProvider, analyticsProvider, seamlessProvider)

    /**
     * Every branch calls each of the eight providers' get() exactly once and returns a newly
     * constructed object. Slot names do not match the types cast from them, and the slot-to-type
     * mapping differs per kind. Only kind 0 reads the slots in the primary constructor's parameter
     * order.
     */
    override fun get(): Any = when (kind) {
        // For kind 0, sPayProvider must yield an AccountRepository and seamlessProvider an ApiService.
        0 -> OrdersRepository(
            sPayProvider.get() as AccountRepository,
            storageProvider.get() as ItemsRepository,
            dataContractProvider.get() as CityRepository,
            featuresProvider.get() as OrderDao,
            authProvider.get() as CartRepository,
            setCookieProvider.get() as DeviceIdProvider,
            analyticsProvider.get() as ReviewDao,
            seamlessProvider.get() as ApiService
        )

        // Kind 1 starts with featuresProvider as the AnalyticsFacade and ends with
        // dataContractProvider as the SPaySdkConfigRepository. Arguments are evaluated left to
        // right, so this is also the order in which the providers run.
        1 -> OtpViewModel(
            featuresProvider.get() as AnalyticsFacade,
            authProvider.get() as SPayDataContract,
            sPayProvider.get() as PaymentSession,
            storageProvider.get() as SPayStorage,
            setCookieProvider.get() as AuthHandler,
            analyticsProvider.get() as OtpHandler,
            seamlessProvider.get() as SetCookieHandler,
            dataContractProvider.get() as SPaySdkConfigRepository
        )

        // dataContractProvider and setCookieProvider are both cast to PaymentUseCase.
        2 -> UseCaseState(
            dataContractProvider.get() as PaymentUseCase,
            featuresProvider.get() as PaymentUseCase1,
            authProvider.get() as PaymentUseCase2,
            setCookieProvider.get() as PaymentUseCase,
            analyticsProvider.get() as SPayDataContract,
            sPayProvider.get() as SPayStorage,
            storageProvider.get() as PaymentHandler,
            seamlessProvider.get() as CoroutineDispatcher
        )

        // Kind 3 takes its PaymentFlowContext from analyticsProvider, which the kind 3 constructor
        // types as a ServiceFactory3. Its FeaturesHandler comes from seamlessProvider.
        3 -> BnplOtpViewModel(
            authProvider.get() as AnalyticsFacade,
            setCookieProvider.get() as SPayDataContract,
            analyticsProvider.get() as PaymentFlowContext,
            sPayProvider.get() as PaymentSession,
            storageProvider.get() as SPayStorage,
            dataContractProvider.get() as PaymentHandler,
            featuresProvider.get() as SPaySdkConfigRepository,
            seamlessProvider.get() as FeaturesHandler
        )

        else -> {
            // These locals fix the provider call order before PaymentFlowContext is built. The last argument is
            // cast to SPayDataRepository?, so a null from seamlessProvider is passed through.
            val dataContract = dataContractProvider.get() as SPayDataContract
            // sPayProvider supplies SPayStorage here, whereas kind 0 reads the same slot as an
            // AccountRepository, so each slot's expected type depends on kind.
            val sPayStorage = sPayProvider.get() as SPayStorage
            val featuresHandler = featuresProvider.get() as FeaturesHandler
            val authHandler = authProvider.get() as AuthHandler
            val setCookieHandler = setCookieProvider.get() as SetCookieHandler
            // storageProvider, not seamlessProvider, supplies the SeamlessAuthFeature, and it is
            // read sixth, after setCookieProvider.
            val seamlessAuthFeature = storageProvider.get() as SeamlessAuthFeature
            val analyticsFacade = analyticsProvider.get() as AnalyticsFacade
            // Constructor arguments follow the order of the locals. seamlessProvider runs last,
            // after all seven locals have been cast.
            PaymentFlowContext(
                dataContract, sPayStorage, featuresHandler, authHandler, setCookieHandler,
                seamlessAuthFeature, analyticsFacade, seamlessProvider.get() as SPayDataRepository?
            )
        }
    }
}
