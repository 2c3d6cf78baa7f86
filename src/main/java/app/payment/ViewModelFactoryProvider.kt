/*
 * Builds payment-flow objects on demand by pulling dependencies from six injected providers and
 * passing them to one of four constructors. Each constructor fills the same six provider fields
 * and sets `case` to a number from 0 to 3. `get()` switches on that number, calls the providers,
 * casts each result to the type the chosen constructor needs, and returns a new object. A provider
 * that yields an object of the wrong type makes the cast throw `ClassCastException` at `get()`
 * time, not at construction.
 */
package app.payment

import app.di.MapSource
import app.di.Provider2
import app.data2.ServiceFactory3
import app.di.Provider2 as ValueSource
import app.di.ScopedProvider
import app.injection.ServiceProvider

// Creates one of four objects; which one depends on the constructor that was used.
class ViewModelFactoryProvider : MapSource {

    /**
     * Each call creates a new top-level object; whether the dependencies are shared depends on
     * what each provider returns from its own `get()`.
     */
    override fun get(): Any {
        // Constructors only set `case` to 0, 1, 2 or 3, so the `else` branch serves case 3.
        when (case) {
            0 -> {
                // The source here is another `ViewModelFactoryProvider`, so this call runs that
                // instance's own branch, and its result must be a `PaymentApi`.
                val arg0 = (sourceProvider as ViewModelFactoryProvider).get() as PaymentApi
                val arg1 = sPaySdkReducerProvider.get() as SPaySdkReducer
                val arg2 = analyticsFacadeProvider.get() as ConfigSet
                val arg3 = sPayDataContractProvider.get() as SPayDataContract
                val arg4 = (featuresHandlerProvider as ServiceProvider).get() as Repository
                // A new `GlobalExceptionHandler` is built on every call, and the analytics tracker
                // is fetched last, after the other five providers.
                return StateProcessor(arg0, arg1, arg2, arg3, arg4, GlobalExceptionHandler(), analyticsTrackerProvider.get() as Analytics)
            }
            1 -> {
                val arg0 = analyticsFacadeProvider.get() as AnalyticsFacade
                val arg1 = sPayDataContractProvider.get() as SPayDataContract
                // The source is cast to `ServiceFactory3`, matching the type the case-1
                // constructor accepts for it.
                val arg2 = (sourceProvider as ServiceFactory3).get() as ActionSource
                val arg3 = sPaySdkReducerProvider.get() as SPaySdkReducer
                val arg4 = (analyticsTrackerProvider as Provider2).get() as SPayStorage
                val arg5 = (featuresHandlerProvider as Provider2).get() as PaymentHintsBuilder
                return ActionHandler(arg0, arg1, arg2, arg3, arg4, arg5)
            }
            2 -> {
                val arg0 = sPaySdkReducerProvider.get() as PayApi
                val arg1 = analyticsFacadeProvider.get() as SPayDataContract
                val arg2 = sPayDataContractProvider.get() as ConfigSet
                val arg3 = analyticsTrackerProvider.get() as AnalyticsFacade
                (sourceProvider as ScopedProvider).javaClass
                // Two separate `PaymentFlowComponent` instances are made per call and passed as
                // the fifth and seventh arguments.
                val arg4 = PaymentFlowComponent()
                val arg6 = PaymentFlowComponent()
                val arg7 = PaymentFlowSupport()
                // This value is fetched after the three local objects but goes sixth in the
                // argument list, between the two components.
                val arg5 = featuresHandlerProvider.get() as Analytics
                return PaymentFlowController(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7)
            }
            else -> {
                val arg0 = analyticsFacadeProvider.get() as AnalyticsFacade
                val arg3 = sPayDataContractProvider.get() as SPayDataContract
                val arg4 = sPaySdkReducerProvider.get() as SPayStorage
                // The local names do not follow fetch order, so the passed order is facade, data
                // contract, storage, reducer, config set, repository.
                val arg1 = sourceProvider.get() as SPaySdkReducer
                val arg2 = analyticsTrackerProvider.get() as ConfigSet
                val arg5 = (featuresHandlerProvider as ServiceProvider2).get() as PaymentRepository
                return PaymentEffectHandler(arg0, arg3, arg4, arg1, arg2, arg5)
            }
        }
    }

    /**
     * Selects case 2, where `get()` builds a `PaymentFlowController`.
     */
    constructor(sPaySdkReducerProvider: Provider2, analyticsFacadeProvider: ValueSource, sPayDataContractProvider: ValueSource, analyticsTrackerProvider: ValueSource, sourceProvider: ScopedProvider, featuresHandlerProvider: ValueSource) {
        this.case = 2
        this.sPaySdkReducerProvider = sPaySdkReducerProvider
        this.analyticsFacadeProvider = analyticsFacadeProvider
        this.sPayDataContractProvider = sPayDataContractProvider
        this.analyticsTrackerProvider = analyticsTrackerProvider
        this.sourceProvider = sourceProvider
        this.featuresHandlerProvider = featuresHandlerProvider
    }

    /**
     * Selects case 0; the source is a nested factory provider, which makes `get()` build a
     * `StateProcessor` that depends on it.
     */
    constructor(sourceProvider: ViewModelFactoryProvider, sPaySdkReducerProvider: Provider2, analyticsFacadeProvider: ValueSource, sPayDataContractProvider: ValueSource, featuresHandlerProvider: ServiceProvider, scopedProvider: ScopedProvider, analyticsTrackerProvider: ValueSource) {
        this.case = 0
        this.sourceProvider = sourceProvider
        this.sPaySdkReducerProvider = sPaySdkReducerProvider
        this.analyticsFacadeProvider = analyticsFacadeProvider
        this.sPayDataContractProvider = sPayDataContractProvider
        this.featuresHandlerProvider = featuresHandlerProvider
        this.analyticsTrackerProvider = analyticsTrackerProvider
    }

    /**
     * Selects case 1, where `get()` builds an `ActionHandler` from six provider results.
     */
    constructor(analyticsFacadeProvider: ValueSource, sPayDataContractProvider: ValueSource, sourceProvider: ServiceFactory3, sPaySdkReducerProvider: Provider2, analyticsTrackerProvider: Provider2, featuresHandlerProvider: Provider2) {
        this.case = 1
        this.analyticsFacadeProvider = analyticsFacadeProvider
        this.sPayDataContractProvider = sPayDataContractProvider
        this.sourceProvider = sourceProvider
        this.sPaySdkReducerProvider = sPaySdkReducerProvider
        this.analyticsTrackerProvider = analyticsTrackerProvider
        this.featuresHandlerProvider = featuresHandlerProvider
    }

    /**
     * Selects case 3, where `get()` builds a `PaymentEffectHandler`.
     */
    constructor(analyticsFacadeProvider: ValueSource, sPayDataContractProvider: ValueSource, sPaySdkReducerProvider: Provider2, sourceProvider: Provider2, analyticsTrackerProvider: ValueSource, featuresHandlerProvider: ServiceProvider2) {
        this.case = 3
        this.analyticsFacadeProvider = analyticsFacadeProvider
        this.sPayDataContractProvider = sPayDataContractProvider
        this.sPaySdkReducerProvider = sPaySdkReducerProvider
        this.sourceProvider = sourceProvider
        this.analyticsTrackerProvider = analyticsTrackerProvider
        this.featuresHandlerProvider = featuresHandlerProvider
    }

    /**
     * `case` is a `val` set once per constructor, so a given instance always builds the same kind
     * of object.
     */
    private val case: Int
    private val analyticsFacadeProvider: ValueSource
    private val sPayDataContractProvider: ValueSource
    private val sPaySdkReducerProvider: Provider2
    /**
     * `sourceProvider` is typed as a general `Provider<*>` so each constructor can store a
     * different provider kind here, and each branch narrows it with its own cast.
     */
    private val sourceProvider: javax.inject.Provider<*>
    private val analyticsTrackerProvider: ValueSource
    private val featuresHandlerProvider: ValueSource
}
