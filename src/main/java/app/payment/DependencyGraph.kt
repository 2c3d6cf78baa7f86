/*
 * Wires the payment SDK's objects by hand on top of the providers an SdkComponent exposes. The
 * init block creates providers and factories so that each exists before it is passed into another.
 * It keeps seven of them as fields and registers one factory per ViewModel class in a map that
 * ends up behind viewModelFactoryProvider. The init block itself calls get() on no provider.
 * buildContext does that later, pulling concrete objects from the component and the stored fields
 * to assemble a PaymentFlowContext around a newly built SPayDataRepository. Several local
 * factories, such as sharedFactory and paymentStateFactory, are single objects handed to many
 * consumers.
 */
package app.payment

import app.collections.MapBuilder
import app.common.MultiFactory
import app.core.PairFactory
import app.core.ViewModelProviderFactory
import app.data2.ScreenFactory
import app.data2.ServiceFactory3 as StateFactory
import app.di.MapProviderFactory
import app.di.Provider2
import app.di.ScopedProvider
import app.screens.ScreenModelFactory
import app.util.DerivedFactory

/**
 * init reads the component's provider properties immediately, so they must be available when a
 * DependencyGraph is constructed; buildContext reads them again on every call.
 */
class DependencyGraph(@JvmField val component: SdkComponent) {
    /**
     * Scoped provider over DefaultsFactory(5); buildContext casts its product to SPayStorage, and
     * most screen factories below take it.
     */
    @JvmField val sPayStorageProvider: Provider2
    /**
     * buildContext casts its product to SPayDataSource and makes it the first argument of
     * SPayDataRepository.
     */
    @JvmField val sPayDataSourceProvider: Provider2
    /**
     * Built from storage, data contract and analytics facade; almost every screen factory below
     * takes it as an input.
     */
    @JvmField val sessionProvider: Provider2
    /**
     * Scoped ServiceProvider2 with kind 1; its assignment shows what that kind builds.
     */
    @JvmField val configRepositoryProvider: Provider2
    /**
     * Derived from sessionProvider; consumed by mainFactory and navigationScreenFactory.
     */
    @JvmField val sessionStateProvider: Provider2
    /**
     * Read by buildContext as SeamlessAuthFeature and also handed to mainFactory and
     * paymentStateFactory.
     */
    @JvmField val seamlessAuthFeatureProvider: Provider2
    /**
     * Assigned last in init, once the ViewModel map is complete.
     */
    @JvmField val viewModelFactoryProvider: Provider2

    /**
     * Each field is a val assigned once here, and the compiler rejects reading a local or field
     * before its assignment, so a line can only move below everything it passes on.
     */
    init {
        // Create service providers in dependency order
        sPayStorageProvider = ScopedProvider.of(DefaultsFactory(5))
        // Used here by paymentFlowConfigProvider and later passed straight to mainFactory.
        val contextBoundProvider = ScopedProvider.of(ContextFactory(component.sdkContext, 1))
        // Combines the context-bound provider, the API client and the features handler;
        // paymentRepositoryFactory later casts its product to PaymentFlowConfig.
        val paymentFlowConfigProvider = ScopedProvider.of(
            TripleProviderFactory(contextBoundProvider, component.apiClientProvider, component.featuresHandlerProvider, 2)
        )
        // Kept in a local because the same instance also goes to summaryFactory.
        val dataSourceDefaults = DefaultsFactory(4)
        sPayDataSourceProvider = ScopedProvider.of(
            DataSourceFactory(component.sdkParamsFactory, paymentFlowConfigProvider, dataSourceDefaults, component.featuresHandlerProvider)
        )
        // One instance reused as an input of many factories below (config-aware, interactor,
        // model, use-case, lookup, multi and repository-bound ones), so changing what it is built
        // from changes all of them; it is not wrapped in ScopedProvider.
        val sharedFactory = CompositeFactory(
            sPayDataSourceProvider, component.dataContractProvider, component.featuresHandlerProvider,
            component.analyticsFacadeProvider, component.defaultsFactory, component.analyticsTrackerProvider
        )
        // TripleProviderFactory also builds paymentFlowConfigProvider, loadingFactory and
        // settingsFactory from other inputs; it gets 1 here versus 2, 3 and 0 there.
        sessionProvider = ScopedProvider.of(
            TripleProviderFactory(sPayStorageProvider, component.dataContractProvider, component.analyticsFacadeProvider, 1)
        )
        // Becomes the primary of configRepositoryProvider, whose kind 1 casts its product to
        // ConfigService.
        val configServiceProvider = ScopedProvider.of(PairFactory(component.sdkContext, component.remoteConfigFactory, 4))
        // The wrapped ServiceProvider2 has kind 1, so its get() builds SPaySdkConfigRepository
        // from configServiceProvider.get() as ConfigService and defaultPreferencesProvider.get()
        // as DefaultPreferences.
        configRepositoryProvider = ScopedProvider.of(
            ServiceProvider2(configServiceProvider, component.defaultPreferencesProvider, 1)
        )
        // Goes only to mainFactory, as does trackingConfigFactory below, which uses the same class
        // but takes the analytics tracker in place of the data contract.
        val configAwareFactory = ConfigAwareFactory(
            sharedFactory, component.remoteConfigFactory, sessionProvider,
            component.dataContractProvider, component.featuresHandlerProvider, configRepositoryProvider
        )
        // Shared by interactorFactory, modelFactory, authMultiFactory and sharedCompositeFactory.
        val stateDefaults = DefaultsFactory(2)
        val interactorFactory = InteractorFactory(sharedFactory, sessionProvider, stateDefaults, component.featuresHandlerProvider)
        // InteractorFactory is built with trailing numbers 3, 7, 2, 5, 6, 0 and 1; kinds 3 and 7
        // take the features handler, and the rest take the analytics tracker.
        val interactorKind3 = InteractorFactory(sharedFactory, sessionProvider, component.featuresHandlerProvider, 3)
        val modelFactory = ModelFactory(
            sharedFactory, sessionProvider, component.dataContractProvider,
            sPayStorageProvider, component.featuresHandlerProvider, stateDefaults
        )
        val resourceMultiFactory = MultiFactory(
            component.resourceFactory, sPayStorageProvider, sessionProvider, component.analyticsFacadeProvider, 2
        )
        // Reused by mainFactory, sharedCompositeFactory and checkoutFactory.
        val resourcePairFactory = PairFactory(component.resourceFactory, component.dataContractProvider, 5)
        val contractKind0 = ContractFactory(component.dataContractProvider, 0)
        // The three use-case factories differ only in their number; all feed useCaseStateFactory,
        // and useCaseKind0 also feeds storageScreenFactory.
        val useCaseKind0 = SdkUseCaseFactory(sharedFactory, component.dataContractProvider, 0)
        val useCaseKind1 = SdkUseCaseFactory(sharedFactory, component.dataContractProvider, 1)
        val useCaseKind2 = SdkUseCaseFactory(sharedFactory, component.dataContractProvider, 2)
        val interactorKind7 = InteractorFactory(sharedFactory, sessionProvider, component.featuresHandlerProvider, 7)
        // Scoped HandlerFactory with number 1, passed to useCaseStateFactory, cardsListFactory,
        // handlerViewModelFactory and the BNPL cards, OTP and partner-payment factories; the
        // unscoped HandlerFactory built later with number 0 is a separate object.
        val handlerProvider = ScopedProvider.of(
            HandlerFactory(
                component.featuresHandlerProvider, component.dataContractProvider,
                sPayStorageProvider, component.dispatcherProvider, 1
            )
        )
        // StateFactory is ServiceFactory3 imported under another name; it is built four times here
        // with different argument sets, and this one serves only mainFactory.
        val useCaseStateFactory = StateFactory(
            useCaseKind0, useCaseKind1, useCaseKind2, interactorKind7, component.dataContractProvider,
            sPayStorageProvider, handlerProvider, component.dispatcherProvider
        )
        // Built from sessionProvider, so it must stay below that assignment.
        sessionStateProvider = ScopedProvider.of(DerivedFactory(sessionProvider, 15))
        val authMultiFactory = MultiFactory(
            sharedFactory, sessionProvider, component.authHandlerProvider, component.setCookieHandlerProvider, stateDefaults
        )
        // RepositoryBoundFactory over sharedFactory; kind 1 goes to mainFactory, and kind 0 below
        // goes to storageScreenFactory.
        val sharedKind1 = RepositoryBoundFactory(sharedFactory, 1)
        // ParamsFactory kind 0; paramsKind1 below is a separate, unscoped instance for mainFactory
        // and checkoutFactory.
        seamlessAuthFeatureProvider = ScopedProvider.of(ParamsFactory(component.sdkParamsFactory, 0))
        val trackingConfigFactory = ConfigAwareFactory(
            sharedFactory, component.remoteConfigFactory, sessionProvider,
            component.featuresHandlerProvider, configRepositoryProvider, component.analyticsTrackerProvider
        )
        val sharedCompositeFactory = CompositeFactory(
            sharedFactory, sessionProvider, component.featuresHandlerProvider, component.dataContractProvider,
            resourcePairFactory, stateDefaults, component.analyticsTrackerProvider
        )
        // Besides mainFactory, interactorKind2 is reused by summaryFactory.
        val interactorKind2 = InteractorFactory(sharedFactory, sessionProvider, component.analyticsTrackerProvider, 2)
        val interactorKind5 = InteractorFactory(sharedFactory, sessionProvider, component.analyticsTrackerProvider, 5)
        val interactorKind6 = InteractorFactory(sharedFactory, sessionProvider, component.analyticsTrackerProvider, 6)
        val interactorKind0 = InteractorFactory(sharedFactory, sessionProvider, component.analyticsTrackerProvider, 0)
        val paramsKind1 = ParamsFactory(component.sdkParamsFactory, 1)
        // Takes 32 positional arguments, many of them Provider2 values, so swapping two of the
        // same type still compiles; the order must match MainViewModelFactory's constructor.
        val mainFactory = MainViewModelFactory(
            sPayStorageProvider, component.dataContractProvider, configAwareFactory, interactorFactory, interactorKind3,
            modelFactory, resourceMultiFactory, resourcePairFactory, contractKind0, useCaseStateFactory,
            component.featuresHandlerProvider, sessionStateProvider, sessionProvider, authMultiFactory,
            component.authHandlerProvider, sharedKind1, configRepositoryProvider, component.sdkContext,
            component.analyticsFacadeProvider, contextBoundProvider, paymentFlowConfigProvider,
            component.dispatcherProvider, seamlessAuthFeatureProvider, trackingConfigFactory, sharedCompositeFactory,
            interactorKind2, interactorKind5, interactorKind6, interactorKind0, component.environmentProvider,
            component.analyticsTrackerProvider, paramsKind1
        )
        // From here each factory backs one ViewModel in the map below. The BasicViewModelFactory
        // instances take analytics facade and data contract, then two more providers, with numbers
        // 5, 7, 2, 4, 0, 6, 3, 1 and 8, none repeated.
        val orderDetailsFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, sPayStorageProvider, 5
        )
        // Kind 2 falls to ServiceProvider2's else branch, building PaymentRepository from
        // paymentFlowConfigProvider.get() as PaymentFlowConfig and the data contract. It is
        // unscoped, so each get() builds a new repository, and it is shared by
        // paymentMethodsFactory and bnplPartsOrderFactory.
        val paymentRepositoryFactory = ServiceProvider2(paymentFlowConfigProvider, component.dataContractProvider, 2)
        val paymentMethodsFactory = CompositeFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sPayStorageProvider,
            sessionProvider, component.featuresHandlerProvider, paymentRepositoryFactory
        )
        val bnplPartsOrderFactory = ScreenModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sPayStorageProvider, sessionProvider,
            component.featuresHandlerProvider, component.authHandlerProvider, paymentRepositoryFactory
        )
        // Kind 0 builds SPayStorageManager from storage as SPayStorage and the features handler as
        // FeaturesHandler; it is wrapped in ScopedProvider and used by cardsListFactory and
        // storageScreenFactory.
        val storageManagerProvider = ScopedProvider.of(
            ServiceProvider2(sPayStorageProvider, component.featuresHandlerProvider, 0)
        )
        // Used only inside cardsListFactory and not registered in the map.
        val handlerViewModelFactory = ExtendedViewModelFactory(
            component.featuresHandlerProvider, component.dataContractProvider, sPayStorageProvider,
            handlerProvider, component.dispatcherProvider, 0
        )
        val cardsListFactory = ScreenFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, component.featuresHandlerProvider,
            sPayStorageProvider, sessionProvider, component.authHandlerProvider, handlerProvider,
            configRepositoryProvider, storageManagerProvider, handlerViewModelFactory
        )
        // ExtendedViewModelFactory numbers here and below are 5, 2, 1, 3 and 4, with 0 taken by
        // handlerViewModelFactory.
        val cardDetailsFactory = ExtendedViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sPayStorageProvider,
            sessionProvider, component.featuresHandlerProvider, 5
        )
        val consentFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sPayStorageProvider, sessionProvider, 7
        )
        val helpFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, sPayStorageProvider, 2
        )
        val promoFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, sPayStorageProvider, 4
        )
        val bonusesFactory = ExtendedViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider,
            sPayStorageProvider, component.analyticsTrackerProvider, 2
        )
        val limitsFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, configRepositoryProvider, 0
        )
        val cardSelectionFactory = ExtendedViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sPayStorageProvider,
            sessionProvider, component.featuresHandlerProvider, 1
        )
        // Only profileFactory uses contractKind1; contractKind0 goes to mainFactory.
        val contractKind1 = ContractFactory(component.dataContractProvider, 1)
        val profileFactory = MultiFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, contractKind1, sessionProvider
        )
        // Not scoped; this one instance is shared by checkoutFactory and every factory from
        // bnplScheduleFactory to bnplOtpFactory, and it carries seamlessAuthFeatureProvider and
        // setCookieHandlerProvider into them.
        val paymentStateFactory = StateFactory(
            component.dataContractProvider, sPayStorageProvider, component.featuresHandlerProvider,
            component.authHandlerProvider, component.setCookieHandlerProvider, seamlessAuthFeatureProvider,
            component.analyticsFacadeProvider, sharedFactory
        )
        val sharedKind0 = RepositoryBoundFactory(sharedFactory, 0)
        // storageScreenFactory and navigationScreenFactory are inputs of checkoutFactory only;
        // neither is a map entry itself.
        val storageScreenFactory = ScreenModelFactory(
            useCaseKind0, sessionProvider, component.dataContractProvider, sharedKind0,
            component.featuresHandlerProvider, storageManagerProvider, sPayStorageProvider
        )
        val navigationScreenFactory = ScreenModelFactory(
            component.dataContractProvider, component.analyticsFacadeProvider, sessionStateProvider,
            component.authHandlerProvider, sessionProvider, configRepositoryProvider, component.navigationFactory
        )
        val authPairFactory = PairFactory(component.authHandlerProvider, component.analyticsFacadeProvider, 3)
        // Unscoped HandlerFactory with number 0, separate from handlerProvider; only
        // checkoutFactory uses it.
        val handlerFactory = HandlerFactory(
            component.featuresHandlerProvider, component.authHandlerProvider, sessionProvider,
            component.dataContractProvider, 0
        )
        // lookupKind1 feeds both checkoutFactory and summaryFactory; lookupKind0 feeds only
        // summaryFactory.
        val lookupKind1 = LookupFactory(sharedFactory, sessionProvider, 1)
        // 19 positional arguments, including several factories built just above, so each of them
        // must be created before this line.
        val checkoutFactory = CheckoutViewModelFactory(
            sPayStorageProvider, component.dataContractProvider, sessionProvider, component.analyticsFacadeProvider,
            paymentStateFactory, component.authHandlerProvider, storageScreenFactory, navigationScreenFactory,
            authPairFactory, handlerFactory, lookupKind1, component.sdkContext, paramsKind1, resourcePairFactory,
            component.featuresHandlerProvider, component.dispatcherProvider, configRepositoryProvider,
            component.appLinksProvider, component.analyticsTrackerProvider
        )
        val lookupKind0 = LookupFactory(sharedFactory, sessionProvider, 0)
        val interactorKind1 = InteractorFactory(sharedFactory, sessionProvider, component.analyticsTrackerProvider, 1)
        // Reuses dataSourceDefaults, the same DefaultsFactory(4) instance given to
        // sPayDataSourceProvider.
        val summaryFactory = SummaryViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, sPayStorageProvider,
            lookupKind0, lookupKind1, interactorKind2, interactorKind1, dataSourceDefaults,
            component.analyticsTrackerProvider
        )
        // Used only by otpFactory.
        val sharedMultiFactory = MultiFactory(
            sharedFactory, sPayStorageProvider, sessionProvider, component.dataContractProvider, 1
        )
        val otpFactory = StateFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, sPayStorageProvider,
            component.authHandlerProvider, sharedMultiFactory, component.setCookieHandlerProvider,
            configRepositoryProvider
        )
        val errorFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, configRepositoryProvider, 6
        )
        val loadingFactory = TripleProviderFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, 3
        )
        // The four SharedStateViewModelFactory instances (schedule 3, agreement 1, confirmation 0,
        // result 2) share every input and differ only in this number.
        val bnplScheduleFactory = SharedStateViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, paymentStateFactory,
            sessionProvider, sPayStorageProvider, 3
        )
        val bnplOfferFactory = ScreenModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, paymentStateFactory, sessionProvider,
            sPayStorageProvider, component.featuresHandlerProvider, component.authHandlerProvider
        )
        val bnplAgreementFactory = SharedStateViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, paymentStateFactory,
            sessionProvider, sPayStorageProvider, 1
        )
        val bnplConfirmationFactory = SharedStateViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, paymentStateFactory,
            sessionProvider, sPayStorageProvider, 0
        )
        val bnplResultFactory = SharedStateViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, paymentStateFactory,
            sessionProvider, sPayStorageProvider, 2
        )
        val bnplCardsFactory = CompositeFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, paymentStateFactory,
            sessionProvider, sPayStorageProvider, handlerProvider
        )
        val bnplOtpFactory = StateFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, paymentStateFactory, sessionProvider,
            sPayStorageProvider, handlerProvider, configRepositoryProvider, component.featuresHandlerProvider
        )
        val partnerPaymentFactory = ScreenModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, handlerProvider,
            component.featuresHandlerProvider, sPayStorageProvider, configRepositoryProvider
        )
        val successFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, sPayStorageProvider, 3
        )
        val webViewFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, configRepositoryProvider, 1
        )
        val settingsFactory = TripleProviderFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, 0
        )
        val feedbackFactory = BasicViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider, configRepositoryProvider, 8
        )
        val authFactory = ExtendedViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider,
            sPayStorageProvider, component.authHandlerProvider, 3
        )
        val sessionExpiredFactory = ExtendedViewModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider,
            sPayStorageProvider, component.analyticsTrackerProvider, 4
        )
        val accountFactory = ModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider,
            sPayStorageProvider, configRepositoryProvider, 2
        )
        val bankAppsFactory = ModelFactory(
            component.analyticsFacadeProvider, component.dataContractProvider, sessionProvider,
            configRepositoryProvider, component.sdkContext, 1
        )

        // Initialize ViewModel factory
        val mapBuilder = MapBuilder(34)
        // MapBuilder was given 34, matching the 34 put calls that follow; each keys a ViewModel
        // class to the factory built for it above, and a class with no put has no entry.
        mapBuilder.put(MainPaymentViewModel::class.java, mainFactory)
        mapBuilder.put(OrderDetailsViewModel::class.java, orderDetailsFactory)
        mapBuilder.put(PaymentMethodsViewModel::class.java, paymentMethodsFactory)
        mapBuilder.put(BnplPartsOrderViewModel::class.java, bnplPartsOrderFactory)
        mapBuilder.put(CardsListViewModel::class.java, cardsListFactory)
        mapBuilder.put(CardDetailsViewModel::class.java, cardDetailsFactory)
        mapBuilder.put(ConsentViewModel::class.java, consentFactory)
        mapBuilder.put(HelpViewModel::class.java, helpFactory)
        mapBuilder.put(PromoViewModel::class.java, promoFactory)
        mapBuilder.put(BonusesViewModel::class.java, bonusesFactory)
        mapBuilder.put(LimitsViewModel::class.java, limitsFactory)
        mapBuilder.put(CardSelectionViewModel::class.java, cardSelectionFactory)
        mapBuilder.put(UserProfileViewModel::class.java, profileFactory)
        mapBuilder.put(CheckoutViewModel::class.java, checkoutFactory)
        mapBuilder.put(PaymentSummaryViewModel::class.java, summaryFactory)
        mapBuilder.put(OtpViewModel::class.java, otpFactory)
        mapBuilder.put(ErrorViewModel::class.java, errorFactory)
        mapBuilder.put(LoadingViewModel::class.java, loadingFactory)
        mapBuilder.put(BnplScheduleViewModel::class.java, bnplScheduleFactory)
        mapBuilder.put(BnplOfferViewModel::class.java, bnplOfferFactory)
        mapBuilder.put(BnplAgreementViewModel::class.java, bnplAgreementFactory)
        mapBuilder.put(BnplConfirmationViewModel::class.java, bnplConfirmationFactory)
        mapBuilder.put(BnplResultViewModel::class.java, bnplResultFactory)
        mapBuilder.put(BnplCardsViewModel::class.java, bnplCardsFactory)
        mapBuilder.put(BnplOtpViewModel::class.java, bnplOtpFactory)
        mapBuilder.put(PartnerPaymentViewModel::class.java, partnerPaymentFactory)
        mapBuilder.put(SuccessPaymentViewModel::class.java, successFactory)
        mapBuilder.put(WebViewViewModel::class.java, webViewFactory)
        mapBuilder.put(SettingsViewModel::class.java, settingsFactory)
        mapBuilder.put(FeedbackViewModel::class.java, feedbackFactory)
        mapBuilder.put(AuthViewModel::class.java, authFactory)
        mapBuilder.put(SessionExpiredViewModel::class.java, sessionExpiredFactory)
        mapBuilder.put(AccountViewModel::class.java, accountFactory)
        mapBuilder.put(BankAppsViewModel::class.java, bankAppsFactory)
        // The map is read only after all 34 puts.
        val viewModelProviders = MapProviderFactory(mapBuilder.map)
        // ViewModelProviderFactory with number 2 over the map; this is the last field assigned.
        viewModelFactoryProvider = ScopedProvider.of(ViewModelProviderFactory(viewModelProviders, 2))
    }

    /**
     * Builds the complete PaymentFlowContext dependency.
     */
    fun buildContext(): PaymentFlowContext {
        // Each provider is read with get() and cast with as, which throws if a provider yields
        // another type, so a miswired graph fails here rather than producing a partial context.
        val dataContractProvider = component.dataContractProvider
        val dataContract = dataContractProvider.get() as SPayDataContract
        val sPayStorage = sPayStorageProvider.get() as SPayStorage
        val featuresHandlerProvider = component.featuresHandlerProvider
        val featuresHandler = featuresHandlerProvider.get() as FeaturesHandler
        val authHandler = component.authHandlerProvider.get() as AuthHandler
        val setCookieHandler = component.setCookieHandlerProvider.get() as SetCookieHandler
        val seamlessAuthFeature = seamlessAuthFeatureProvider.get() as SeamlessAuthFeature
        val analyticsFacadeProvider = component.analyticsFacadeProvider
        val analyticsFacade = analyticsFacadeProvider.get() as AnalyticsFacade
        val sPayDataSource = sPayDataSourceProvider.get() as SPayDataSource
        // The data contract, features handler and analytics facade providers are read a second
        // time for the repository; whether these reads return the same objects as above depends on
        // the providers.
        val sPayDataContract = dataContractProvider.get() as SPayDataContract
        val dataFeaturesHandler = featuresHandlerProvider.get() as FeaturesHandler
        val dataAnalyticsFacade = analyticsFacadeProvider.get() as AnalyticsFacade
        // requestState, resultCache and resultMapper are new on each buildContext call, so two
        // contexts never share them; requestState and resultCache are separate RequestState
        // objects.
        val requestState = RequestState()
        val resultCache = RequestState()
        val resultMapper = ResultMapper()
        val analyticsTracker = component.analyticsTrackerProvider.get() as Analytics
        // The two RequestState values sit in positions 5 and 7 and share a type, so swapping them
        // still compiles.
        val dataRepository = SPayDataRepository(
            sPayDataSource, sPayDataContract, dataFeaturesHandler, dataAnalyticsFacade,
            requestState, analyticsTracker, resultCache, resultMapper
        )
        // The repository goes last, after the seven objects read from the component and the
        // fields.
        return PaymentFlowContext(
            dataContract, sPayStorage, featuresHandler, authHandler,
            setCookieHandler, seamlessAuthFeature, analyticsFacade, dataRepository
        )
    }
}
