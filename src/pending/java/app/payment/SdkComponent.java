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
    public final cj.g_2 merchantRepository;
    public final cj.d_2 appContextHolder;
    public final cj.g_2 securePreferences;
    public final cj.g_2 defaultPreferences;
    public final cj.g_2 loggingContract;
    public final ServiceProvider networkModule;
    public final cj.g_2 featureFlagsProvider;
    public final cj.g_2 tokenProvider;
    public final cj.g_2 apiClientProvider;
    public final cj.g_2 retrofitProvider;
    public final cj.g_2 apiServiceProvider;
    public final cj.g_2 paymentInteractor;
    public final cj.g_2 analyticsLogger;
    public final cj.g_2 paymentProcessor;
    public final cj.g_2 resourceProviderFactory;
    public final ScopedProvider sessionGate;
    public final cj.g_2 cardsProvider;
    public final SwitchingProvider paymentStrategyFactory;
    public final DependencyProvider walletSettings;
    public final cj.g_2 userRepository;
    public final DependencyProvider bankBindingProvider;

    /**
     * Fields are assigned in dependency order. A provider passed on before its own assignment
     * would still be null.
     */
    public SdkComponent(FlowUtils firstFlowUtils, FlowUtils secondFlowUtils, FlowUtils thirdFlowUtils, Context context) {
        this.context = context;
        // Some providers are wrapped by cj.b_2.a and kept as cj.g_2, while others stay as built.
        // Keep each line's choice when reordering.
        this.merchantRepository = cj.b_2.a(new ScopedProvider(3));
        this.appContextHolder = cj.d_2.a(context);
        this.securePreferences = cj.b_2.a(new ServiceProvider(this.appContextHolder, 2));
        this.defaultPreferences = cj.b_2.a(new ServiceProvider(this.appContextHolder, 1));
        this.loggingContract = cj.b_2.a(new ScopedProvider(6));
        this.networkModule = new ServiceProvider(this.appContextHolder, 4);
        this.featureFlagsProvider = cj.b_2.a(new ScopedProvider(7));
        // firstFlowUtils reaches both tokenProvider and apiClientProvider through this one
        // provider.
        cj.g_2 flowUtilsProvider = cj.b_2.a(new ScopedProvider(firstFlowUtils));
        this.tokenProvider = cj.b_2.a(new DerivedProvider(flowUtilsProvider, 17));
        cj.g_2 tokenDerivedProvider = cj.b_2.a(new DerivedProvider(this.tokenProvider, 23));
        DerivedProvider tokenFactory = new DerivedProvider(this.tokenProvider, 24);
        // This needs featureFlagsProvider and both token-derived providers, so it must follow
        // them.
        cj.g_2 switchingProvider = cj.b_2.a(new SwitchingProvider(this.appContextHolder, this.featureFlagsProvider, tokenDerivedProvider, tokenFactory, 6));
        this.apiClientProvider = cj.b_2.a(new ProviderFactory(this.defaultPreferences, flowUtilsProvider, 23));
        this.retrofitProvider = cj.b_2.a(new ProviderFactory(switchingProvider, this.apiClientProvider, 25));
        this.apiServiceProvider = cj.b_2.a(new ProviderFactory(this.securePreferences, this.retrofitProvider, 27));
        cj.g_2 sharedProvider = cj.b_2.a(new ScopedProvider(10));
        // Depends on five earlier providers, including the unwrapped networkModule.
        this.paymentInteractor = cj.b_2.a(new UseCaseFactory(this.networkModule, this.apiServiceProvider, this.tokenProvider, sharedProvider, this.apiClientProvider));
        ScopedProvider interactorScope = new ScopedProvider(9);
        DerivedProvider interactorProvider = new DerivedProvider(this.paymentInteractor, interactorScope);
        this.analyticsLogger = cj.b_2.a(new ProviderFactory(this.loggingContract, this.merchantRepository, 24));
        cj.g_2 networkProvider = cj.b_2.a(new NetworkProviderFactory(this.networkModule, 0));
        this.paymentProcessor = cj.b_2.a(new CombinedProvider(interactorProvider, this.analyticsLogger, networkProvider, 1));
        cj.g_2 processorProvider = cj.b_2.a(new DerivedProvider(this.paymentProcessor, 16));
        this.resourceProviderFactory = cj.b_2.a(new YouTubePlayerOwner(this.appContextHolder, processorProvider, 0));
        // Kept as a field and also passed into paymentStrategyFactory, so both see the same
        // object.
        this.sessionGate = new ScopedProvider(0);
        this.cardsProvider = cj.b_2.a(new DerivedProvider(this.retrofitProvider, 22));
        DerivedProvider processorFactory = new DerivedProvider(processorProvider, 19);
        DependencyProvider processorDependency = new DependencyProvider(processorFactory, 10);
        DependencyProvider flowUtilsDependency = new DependencyProvider(secondFlowUtils, 12);
        this.paymentStrategyFactory = new SwitchingProvider(processorDependency, this.sessionGate, flowUtilsDependency, this.tokenProvider, this.retrofitProvider);
        YouTubePlayerOwner walletOwner = new YouTubePlayerOwner(this.appContextHolder, processorProvider, 1);
        ScopedProvider walletScope = new ScopedProvider(1);
        this.walletSettings = new DependencyProvider(walletOwner, walletScope);
        this.userRepository = cj.b_2.a(new YouTubePlayerOwner(this.appContextHolder, this.featureFlagsProvider, 3));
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
