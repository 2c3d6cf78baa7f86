/*
 * Builds and holds the SDK's provider graph. The constructor wires each provider from the
 * application context, three FlowUtils arguments and providers made earlier, and stores those read
 * later through fields and getters. Fragments take navigator, coordinator and resource providers
 * from its fields. injectApp copies five values into SPaySdkApp, and createResourceProvider builds
 * a ResourceProvider per call. Several getters return static providers from SdkCoreProviders,
 * which every instance shares rather than building its own.
 */
package app.payment;

import android.content.Context;

import app.data2.ServiceProvider;
import app.di.InstanceFactory;
import app.di.Provider2;
import app.injection.DependencyProvider;
import app.providers.DerivedProvider;
import app.referral.ProviderFactory;
import coil.ImageLoader;

import spay.sdk.SPaySdkApp;

/**
 * Application scoped dependency registry of the SDK.
 */
public final class SdkComponent implements AppInjector {

    public final SdkComponent self = this;
    public final Context context;
    public final Provider2 merchantRepository;
    public final InstanceFactory appContextHolder;
    public final Provider2 securePreferences;
    public final Provider2 defaultPreferences;
    public final Provider2 loggingContract;
    public final ServiceProvider networkModule;
    public final Provider2 featureFlagsProvider;
    public final Provider2 tokenProvider;
    public final Provider2 apiClientProvider;
    public final Provider2 retrofitProvider;
    public final Provider2 apiServiceProvider;
    public final Provider2 paymentInteractor;
    public final Provider2 analyticsLogger;
    public final Provider2 paymentProcessor;
    public final Provider2 resourceProviderFactory;
    public final ScopedProvider sessionGate;
    public final Provider2 cardsProvider;
    public final SwitchingProvider paymentStrategyFactory;
    public final DependencyProvider walletSettings;
    public final Provider2 userRepository;
    public final DependencyProvider bankBindingProvider;

    /**
     * Each provider is built after every provider it takes, so a line can move only past lines it
     * does not depend on; for example appContextHolder must exist before the ServiceProvider
     * lines, and tokenProvider before tokenDerivedProvider and tokenFactory.
     */
    public SdkComponent(FlowUtils firstFlowUtils, FlowUtils secondFlowUtils, FlowUtils thirdFlowUtils, Context context) {
        this.context = context;
        // Some providers are wrapped by ScopedProvider.of and kept as Provider2, while others stay as built.
        // Keep each line's choice when reordering.
        this.merchantRepository = app.di.ScopedProvider.of(new ScopedProvider(3));
        this.appContextHolder = InstanceFactory.of(context);
        this.securePreferences = app.di.ScopedProvider.of(new ServiceProvider(this.appContextHolder, 2));
        this.defaultPreferences = app.di.ScopedProvider.of(new ServiceProvider(this.appContextHolder, 1));
        this.loggingContract = app.di.ScopedProvider.of(new ScopedProvider(6));
        this.networkModule = new ServiceProvider(this.appContextHolder, 4);
        this.featureFlagsProvider = app.di.ScopedProvider.of(new ScopedProvider(7));
        // Only firstFlowUtils feeds the token and API client chains; secondFlowUtils and
        // thirdFlowUtils are used only further down, for flowUtilsDependency and
        // bankBindingProvider.
        Provider2 flowUtilsProvider = app.di.ScopedProvider.of(new ScopedProvider(firstFlowUtils));
        this.tokenProvider = app.di.ScopedProvider.of(new DerivedProvider(flowUtilsProvider, 17));
        Provider2 tokenDerivedProvider = app.di.ScopedProvider.of(new DerivedProvider(this.tokenProvider, 23));
        DerivedProvider tokenFactory = new DerivedProvider(this.tokenProvider, 24);
        // switchingProvider is local and reaches the rest of the graph only through
        // retrofitProvider.
        Provider2 switchingProvider = app.di.ScopedProvider.of(new SwitchingProvider(this.appContextHolder, this.featureFlagsProvider, tokenDerivedProvider, tokenFactory, 6));
        this.apiClientProvider = app.di.ScopedProvider.of(new ProviderFactory(this.defaultPreferences, flowUtilsProvider, 23));
        this.retrofitProvider = app.di.ScopedProvider.of(new ProviderFactory(switchingProvider, this.apiClientProvider, 25));
        this.apiServiceProvider = app.di.ScopedProvider.of(new ProviderFactory(this.securePreferences, this.retrofitProvider, 27));
        // sharedProvider is local and reaches the graph only through paymentInteractor.
        Provider2 sharedProvider = app.di.ScopedProvider.of(new ScopedProvider(10));
        // paymentInteractor takes the network module, API service, token, shared and API client
        // providers, so all of them must be built first.
        this.paymentInteractor = app.di.ScopedProvider.of(new UseCaseFactory(this.networkModule, this.apiServiceProvider, this.tokenProvider, sharedProvider, this.apiClientProvider));
        ScopedProvider interactorScope = new ScopedProvider(9);
        DerivedProvider interactorProvider = new DerivedProvider(this.paymentInteractor, interactorScope);
        this.analyticsLogger = app.di.ScopedProvider.of(new ProviderFactory(this.loggingContract, this.merchantRepository, 24));
        Provider2 networkProvider = app.di.ScopedProvider.of(new NetworkProviderFactory(this.networkModule, 0));
        // paymentProcessor feeds processorProvider, which then backs resourceProviderFactory,
        // processorFactory and walletOwner below.
        this.paymentProcessor = app.di.ScopedProvider.of(new CombinedProvider(interactorProvider, this.analyticsLogger, networkProvider, 1));
        Provider2 processorProvider = app.di.ScopedProvider.of(new DerivedProvider(this.paymentProcessor, 16));
        this.resourceProviderFactory = app.di.ScopedProvider.of(new SdkDependencyFactory(this.appContextHolder, processorProvider, 0));
        // sessionGate stays unwrapped, and this one object is also passed into
        // paymentStrategyFactory, so both refer to the same provider.
        this.sessionGate = new ScopedProvider(0);
        this.cardsProvider = app.di.ScopedProvider.of(new DerivedProvider(this.retrofitProvider, 22));
        DerivedProvider processorFactory = new DerivedProvider(processorProvider, 19);
        DependencyProvider processorDependency = new DependencyProvider(processorFactory, 10);
        DependencyProvider flowUtilsDependency = new DependencyProvider(secondFlowUtils, 12);
        this.paymentStrategyFactory = new SwitchingProvider(processorDependency, this.sessionGate, flowUtilsDependency, this.tokenProvider, this.retrofitProvider);
        SdkDependencyFactory walletOwner = new SdkDependencyFactory(this.appContextHolder, processorProvider, 1);
        FactoryTag walletScope = new FactoryTag();
        this.walletSettings = new DependencyProvider(walletOwner, walletScope);
        this.userRepository = app.di.ScopedProvider.of(new SdkDependencyFactory(this.appContextHolder, this.featureFlagsProvider, 3));
        this.bankBindingProvider = new DependencyProvider(thirdFlowUtils, 11);
    }

    /**
     * Builds a new ResourceProvider on every call, around the image loader that
     * resourceProviderFactory supplies.
     */
    public final ResourceProvider createResourceProvider() {
        // The cast requires resourceProviderFactory to yield a coil ImageLoader, or the call fails
        // with ClassCastException; each call pairs it with the stored context.
        ImageLoader resourceStore = (ImageLoader) this.resourceProviderFactory.get();
        return new ResourceProvider(this.context, resourceStore);
    }

    /*
     * DependencyGraph names some of these providers by what they provide: the data contract the
     * screens keep as coordinator (tokenProvider), the analytics ProviderFactory case 25 builds
     * (retrofitProvider), the context, the default preferences, the feature flags and the image loader.
     */
    public final Provider2 getDataContractProvider() {
        return this.tokenProvider;
    }

    public final Provider2 getAnalyticsFacadeProvider() {
        return this.retrofitProvider;
    }

    public final InstanceFactory getSdkContext() {
        return this.appContextHolder;
    }

    public final Provider2 getDefaultPreferencesProvider() {
        return this.defaultPreferences;
    }

    public final Provider2 getFeaturesHandlerProvider() {
        return this.featureFlagsProvider;
    }

    public final Provider2 getResourceFactory() {
        return this.resourceProviderFactory;
    }

    /*
     * The SDK's core providers the graph also reads, which the SDK's core builds and the tree does
     * not hold: its stand-ins (SdkCoreProviders).
     */
    public final Provider2 getSdkParamsFactory() {
        // Returns a static field of SdkCoreProviders, so every SdkComponent hands out the same
        // provider object; the getters below do likewise.
        return SdkCoreProviders.sdkParamsFactory;
    }

    public final Provider2 getDefaultsFactory() {
        return SdkCoreProviders.defaultsFactory;
    }

    public final Provider2 getAnalyticsTrackerProvider() {
        return SdkCoreProviders.analyticsTrackerProvider;
    }

    public final Provider2 getRemoteConfigFactory() {
        return SdkCoreProviders.remoteConfigFactory;
    }

    public final Provider2 getDispatcherProvider() {
        return SdkCoreProviders.dispatcherProvider;
    }

    public final Provider2 getAuthHandlerProvider() {
        return SdkCoreProviders.authHandlerProvider;
    }

    public final Provider2 getSetCookieHandlerProvider() {
        return SdkCoreProviders.setCookieHandlerProvider;
    }

    public final Provider2 getEnvironmentProvider() {
        return SdkCoreProviders.environmentProvider;
    }

    public final Provider2 getNavigationFactory() {
        return SdkCoreProviders.navigationFactory;
    }

    public final Provider2 getAppLinksProvider() {
        return SdkCoreProviders.appLinksProvider;
    }

    public final void injectApp(SPaySdkApp application) {
        // Five application fields are set in turn from the merchant, secure preference, default
        // preference and logging providers, and each get result is cast to its field's type.
        application.sPaySdkMerchantOptionsRepository = (Listener) this.merchantRepository.get();
        application.securePreferences = (DefaultHolder) this.securePreferences.get();
        application.defaultPreferences = (ContextHolder) this.defaultPreferences.get();
        application.loggingContract = (LoggingContract) this.loggingContract.get();
        // loggingContract.get is called a second time to wrap the contract in an SdkLogger;
        // whether this is the same object as the field above depends on that provider.
        application.logger = new SdkLogger((LoggingContract) this.loggingContract.get());
    }
}
