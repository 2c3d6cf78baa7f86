package app.payment;

import android.content.Context;

import app.availability.SwitchingProvider;
import app.data2.ServiceProvider;
import app.injection.DependencyProvider;
import app.providers.DerivedProvider;
import app.referral.ProviderFactory;
import app.resources.ResourceStore;

import spay.sdk.SPaySdkApp;

/**
 * Application scoped dependency registry of the SDK.
 */
public final class SdkComponent implements AppInjector {

    public final SdkComponent self = this;
    public final Context context;
    public final dagger.internal.Provider merchantRepository;
    public final dagger.internal.Factory appContextHolder;
    public final dagger.internal.Provider securePreferences;
    public final dagger.internal.Provider defaultPreferences;
    public final dagger.internal.Provider loggingContract;
    public final ServiceProvider networkModule;
    public final dagger.internal.Provider featureFlagsProvider;
    public final dagger.internal.Provider tokenProvider;
    public final dagger.internal.Provider apiClientProvider;
    public final dagger.internal.Provider retrofitProvider;
    public final dagger.internal.Provider apiServiceProvider;
    public final dagger.internal.Provider paymentInteractor;
    public final dagger.internal.Provider analyticsLogger;
    public final dagger.internal.Provider paymentProcessor;
    public final dagger.internal.Provider resourceProviderFactory;
    public final ScopedProvider sessionGate;
    public final dagger.internal.Provider cardsProvider;
    public final SwitchingProvider paymentStrategyFactory;
    public final DependencyProvider walletSettings;
    public final dagger.internal.Provider userRepository;
    public final DependencyProvider bankBindingProvider;

    /**
     * Fields are assigned in dependency order. A provider passed on before its own assignment
     * would still be null.
     */
    public SdkComponent(FlowUtils firstFlowUtils, FlowUtils secondFlowUtils, FlowUtils thirdFlowUtils, Context context) {
        this.context = context;
        // Some providers are wrapped by DoubleCheck.provider and kept as dagger.internal.Provider, while others stay as built.
        // Keep each line's choice when reordering.
        this.merchantRepository = dagger.internal.DoubleCheck.provider(new ScopedProvider(3));
        this.appContextHolder = dagger.internal.InstanceFactory.create(context);
        this.securePreferences = dagger.internal.DoubleCheck.provider(new ServiceProvider(this.appContextHolder, 2));
        this.defaultPreferences = dagger.internal.DoubleCheck.provider(new ServiceProvider(this.appContextHolder, 1));
        this.loggingContract = dagger.internal.DoubleCheck.provider(new ScopedProvider(6));
        this.networkModule = new ServiceProvider(this.appContextHolder, 4);
        this.featureFlagsProvider = dagger.internal.DoubleCheck.provider(new ScopedProvider(7));
        // firstFlowUtils reaches both tokenProvider and apiClientProvider through this one
        // provider.
        dagger.internal.Provider flowUtilsProvider = dagger.internal.DoubleCheck.provider(new ScopedProvider(firstFlowUtils));
        this.tokenProvider = dagger.internal.DoubleCheck.provider(new DerivedProvider(flowUtilsProvider, 17));
        dagger.internal.Provider tokenDerivedProvider = dagger.internal.DoubleCheck.provider(new DerivedProvider(this.tokenProvider, 23));
        DerivedProvider tokenFactory = new DerivedProvider(this.tokenProvider, 24);
        // This needs featureFlagsProvider and both token-derived providers, so it must follow
        // them.
        dagger.internal.Provider switchingProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this.appContextHolder, this.featureFlagsProvider, tokenDerivedProvider, tokenFactory, 6));
        this.apiClientProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this.defaultPreferences, flowUtilsProvider, 23));
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(switchingProvider, this.apiClientProvider, 25));
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this.securePreferences, this.retrofitProvider, 27));
        dagger.internal.Provider sharedProvider = dagger.internal.DoubleCheck.provider(new ScopedProvider(10));
        // Depends on five earlier providers, including the unwrapped networkModule.
        this.paymentInteractor = dagger.internal.DoubleCheck.provider(new UseCaseFactory(this.networkModule, this.apiServiceProvider, this.tokenProvider, sharedProvider, this.apiClientProvider));
        ScopedProvider interactorScope = new ScopedProvider(9);
        DerivedProvider interactorProvider = new DerivedProvider(this.paymentInteractor, interactorScope);
        this.analyticsLogger = dagger.internal.DoubleCheck.provider(new ProviderFactory(this.loggingContract, this.merchantRepository, 24));
        dagger.internal.Provider networkProvider = dagger.internal.DoubleCheck.provider(new NetworkProviderFactory(this.networkModule, 0));
        this.paymentProcessor = dagger.internal.DoubleCheck.provider(new CombinedProvider(interactorProvider, this.analyticsLogger, networkProvider, 1));
        dagger.internal.Provider processorProvider = dagger.internal.DoubleCheck.provider(new DerivedProvider(this.paymentProcessor, 16));
        this.resourceProviderFactory = dagger.internal.DoubleCheck.provider(new YouTubePlayerOwner(this.appContextHolder, processorProvider, 0));
        // Kept as a field and also passed into paymentStrategyFactory, so both see the same
        // object.
        this.sessionGate = new ScopedProvider(0);
        this.cardsProvider = dagger.internal.DoubleCheck.provider(new DerivedProvider(this.retrofitProvider, 22));
        DerivedProvider processorFactory = new DerivedProvider(processorProvider, 19);
        DependencyProvider processorDependency = new DependencyProvider(processorFactory, 10);
        DependencyProvider flowUtilsDependency = new DependencyProvider(secondFlowUtils, 12);
        this.paymentStrategyFactory = new SwitchingProvider(processorDependency, this.sessionGate, flowUtilsDependency, this.tokenProvider, this.retrofitProvider);
        YouTubePlayerOwner walletOwner = new YouTubePlayerOwner(this.appContextHolder, processorProvider, 1);
        ScopedProvider walletScope = new ScopedProvider(1);
        this.walletSettings = new DependencyProvider(walletOwner, walletScope);
        this.userRepository = dagger.internal.DoubleCheck.provider(new YouTubePlayerOwner(this.appContextHolder, this.featureFlagsProvider, 3));
        // thirdFlowUtils is used only here; secondFlowUtils is used only for
        // paymentStrategyFactory.
        this.bankBindingProvider = new DependencyProvider(thirdFlowUtils, 11);
    }

    /**
     * Builds a new ResourceProvider on every call, around the store that resourceProviderFactory
     * supplies.
     */
    public final ResourceProvider createResourceProvider() {
        ResourceStore resourceStore = (ResourceStore) this.resourceProviderFactory.get();
        return new ResourceProvider(this.context, resourceStore);
    }

    /*
     * DependencyGraph names some of these providers by what they provide: the data contract the
     * screens keep as coordinator (tokenProvider), the analytics ProviderFactory case 25 builds
     * (retrofitProvider), the context, the default preferences, the feature flags and the resource store.
     */
    public final dagger.internal.Provider getDataContractProvider() {
        return this.tokenProvider;
    }

    public final dagger.internal.Provider getAnalyticsFacadeProvider() {
        return this.retrofitProvider;
    }

    public final dagger.internal.Factory getSdkContext() {
        return this.appContextHolder;
    }

    public final dagger.internal.Provider getDefaultPreferencesProvider() {
        return this.defaultPreferences;
    }

    public final dagger.internal.Provider getFeaturesHandlerProvider() {
        return this.featureFlagsProvider;
    }

    public final dagger.internal.Provider getResourceFactory() {
        return this.resourceProviderFactory;
    }

    public final void injectApp(SPaySdkApp application) {
        application.sPaySdkMerchantOptionsRepository = (Listener) this.merchantRepository.get();
        application.securePreferences = (DefaultHolder) this.securePreferences.get();
        application.defaultPreferences = (DefaultPreferences) this.defaultPreferences.get();
        application.loggingContract = (LoggingContract) this.loggingContract.get();
        // logger wraps the value from a second loggingContract get, not the field assigned on the
        // line above.
        application.logger = new SdkLogger((LoggingContract) this.loggingContract.get());
    }
}
