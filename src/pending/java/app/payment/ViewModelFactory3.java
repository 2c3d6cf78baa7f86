/*
 * A Dagger factory that builds a PaymentViewModelHolder from thirty-two injected providers. The
 * constructor only stores the providers. Each get call queries every provider again and builds a
 * new holder from whatever each provider hands out at that moment. get passes the results in field
 * declaration order, casting each untyped result to the type the holder expects.
 */
package app.payment;

import app.availability.SwitchingProvider;
import app.data2.SdkClientFactory;
import app.data2.ServiceFactory3;
import app.injection.ServiceProvider;
import app.metrics.PaymentMetricsRepo;
import app.sdk2.SdkClient;
import app.system.DeviceServiceProvider;

public final class ViewModelFactory3
        implements
        dagger.internal.Factory {

    /**
     * Yields the ScreenEffect passed first to the holder; sessionProvider yields the
     * PaymentSdkSettings passed second.
     */
    public final dagger.internal.Provider configProvider;
    public final javax.inject.Provider sessionProvider;
    /**
     * Its get result is cast to CardRepository. cardRepositoryProvider below has the same type and
     * cast, so the holder receives two CardRepository arguments.
     */
    public final ViewModelFactory storageProvider;
    /**
     * Yields the BindingStateHandler; bankProvider yields a NotificationRouter.
     */
    public final SwitchingFactory cardProvider;
    public final SwitchingFactory bankProvider;
    /**
     * Yields the GetPayOnlineUseCase.
     */
    public final UseCaseFactory paymentProvider;
    /**
     * Yields a PaymentMetricsRepo; the later analyticsProvider2 yields a separate Analytics
     * argument.
     */
    public final SwitchingProvider analyticsProvider;

    /**
     * Yields a Repository. loggerProvider yields a PaymentSessionRepo and networkProvider a
     * SessionManager.
     */
    public final ServiceProvider tokenProvider;
    public final PaymentSessionRepoFactory loggerProvider;
    public final ServiceFactory3 networkProvider;
    public final javax.inject.Provider configSetProvider;
    /**
     * Yields a Flag. reducerProvider, walletRepositoryProvider and sessionFlagsProvider yield
     * SPaySdkReducer, WalletRepository and SessionFlags.
     */
    public final dagger.internal.Provider flagProvider;
    public final dagger.internal.Provider reducerProvider;
    public final SwitchingProvider walletRepositoryProvider;
    public final javax.inject.Provider sessionFlagsProvider;

    /**
     * Yields a FailingCastFlow. configRepositoryProvider, sdkClientProvider and
     * analyticsFacadeProvider yield SPaySdkConfigRepository, SdkClient and AnalyticsFacade.
     */
    public final FailingCastFlowFactory failingCastProvider;
    public final dagger.internal.Provider configRepositoryProvider;
    public final SdkClientFactory sdkClientProvider;
    public final javax.inject.Provider analyticsFacadeProvider;

    /**
     * These four yield TlsTrustSetup, PaymentFlowConfig, Listener and AppTokenChecker, in
     * declaration order.
     */
    public final dagger.internal.Provider tlsTrustSetupProvider;
    public final dagger.internal.Provider paymentFlowConfigProvider;
    public final javax.inject.Provider listenerProvider;
    public final dagger.internal.Provider appTokenCheckerProvider;

    public final ViewModelFactory cardRepositoryProvider;
    /**
     * Its result is cast to StateProcessor.
     */
    public final ViewModelFactoryProvider viewModelFactoryProvider;
    /**
     * Each of the four binding collector providers yields a BindingCollector2, passed to the
     * holder in order 1 to 4. Swapping them changes which holder parameter receives which
     * instance.
     */
    public final SwitchingFactory bindingCollectorProvider;
    public final SwitchingFactory bindingCollectorProvider2;

    public final SwitchingFactory bindingCollectorProvider3;
    public final SwitchingFactory bindingCollectorProvider4;
    /**
     * defaultHolderProvider yields a DefaultHolder.
     */
    public final javax.inject.Provider defaultHolderProvider;
    public final javax.inject.Provider analyticsProvider2;

    /**
     * Yields the DeviceServiceProvider passed last to the holder.
     */
    public final DeviceServiceProviderFactory deviceServiceProvider;

    public ViewModelFactory3(dagger.internal.Provider configProvider, javax.inject.Provider sessionProvider, ViewModelFactory storageProvider,

                             SwitchingFactory cardProvider,
                             SwitchingFactory bankProvider,
                             UseCaseFactory paymentProvider,

                             SwitchingProvider analyticsProvider,
                             ServiceProvider tokenProvider,
                             PaymentSessionRepoFactory loggerProvider,

                             ServiceFactory3 networkProvider,
                             javax.inject.Provider configSetProvider,
                             dagger.internal.Provider flagProvider,

                             dagger.internal.Provider reducerProvider,
                             SwitchingProvider walletRepositoryProvider,
                             javax.inject.Provider sessionFlagsProvider,
                             FailingCastFlowFactory failingCastProvider,
                             dagger.internal.Provider configRepositoryProvider,
                             SdkClientFactory sdkClientProvider,
                             javax.inject.Provider analyticsFacadeProvider,
                             dagger.internal.Provider tlsTrustSetupProvider,

                             dagger.internal.Provider paymentFlowConfigProvider,
                             javax.inject.Provider listenerProvider,
                             dagger.internal.Provider appTokenCheckerProvider,
                             ViewModelFactory cardRepositoryProvider,

                             ViewModelFactoryProvider viewModelFactoryProvider,
                             SwitchingFactory bindingCollectorProvider,
                             SwitchingFactory bindingCollectorProvider2,
                             SwitchingFactory bindingCollectorProvider3,
                             SwitchingFactory bindingCollectorProvider4,
                             javax.inject.Provider defaultHolderProvider,
                             javax.inject.Provider analyticsProvider2,
                             DeviceServiceProviderFactory deviceServiceProvider) {
        // Only references are stored here; no provider is called until get.
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;

        this.cardProvider = cardProvider;
        this.bankProvider = bankProvider;
        this.paymentProvider = paymentProvider;

        this.analyticsProvider = analyticsProvider;
        this.tokenProvider = tokenProvider;
        this.loggerProvider = loggerProvider;

        this.networkProvider = networkProvider;
        this.configSetProvider = configSetProvider;
        this.flagProvider = flagProvider;

        this.reducerProvider = reducerProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.sessionFlagsProvider = sessionFlagsProvider;

        this.failingCastProvider = failingCastProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.sdkClientProvider = sdkClientProvider;
        this.analyticsFacadeProvider = analyticsFacadeProvider;

        this.tlsTrustSetupProvider = tlsTrustSetupProvider;
        this.paymentFlowConfigProvider = paymentFlowConfigProvider;
        this.listenerProvider = listenerProvider;
        this.appTokenCheckerProvider = appTokenCheckerProvider;

        this.cardRepositoryProvider = cardRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.bindingCollectorProvider = bindingCollectorProvider;
        this.bindingCollectorProvider2 = bindingCollectorProvider2;

        this.bindingCollectorProvider3 = bindingCollectorProvider3;
        this.bindingCollectorProvider4 = bindingCollectorProvider4;
        this.defaultHolderProvider = defaultHolderProvider;
        this.analyticsProvider2 = analyticsProvider2;

        this.deviceServiceProvider = deviceServiceProvider;
    }

    @Override
    public final Object get() {
        // A provider that returns another type fails here with ClassCastException. When a
        // dependency is added or moved, the casts and the argument order must be kept in line with
        // the holder's constructor.
        return new PaymentViewModelHolder((ScreenEffect) this.configProvider.get(), (PaymentSdkSettings) this.sessionProvider.get(), (CardRepository) this.storageProvider.get(), (BindingStateHandler) this.cardProvider.get(), (NotificationRouter) this.bankProvider.get(), (GetPayOnlineUseCase) this.paymentProvider.get(), (PaymentMetricsRepo) this.analyticsProvider.get(), (Repository) this.tokenProvider.get(), (PaymentSessionRepo) this.loggerProvider.get(), (SessionManager) this.networkProvider.get(), (ConfigSet) this.configSetProvider.get(), (Flag) this.flagProvider.get(), (SPaySdkReducer) this.reducerProvider.get(), (WalletRepository) this.walletRepositoryProvider.get(), (SessionFlags) this.sessionFlagsProvider.get(), (FailingCastFlow) this.failingCastProvider.get(), (SPaySdkConfigRepository) this.configRepositoryProvider.get(), (SdkClient) this.sdkClientProvider.get(), (AnalyticsFacade) this.analyticsFacadeProvider.get(), (TlsTrustSetup) this.tlsTrustSetupProvider.get(), (PaymentFlowConfig) this.paymentFlowConfigProvider.get(), (Listener) this.listenerProvider.get(), (AppTokenChecker) this.appTokenCheckerProvider.get(), (CardRepository) this.cardRepositoryProvider.get(), (StateProcessor) this.viewModelFactoryProvider.get(), (BindingCollector2) this.bindingCollectorProvider.get(), (BindingCollector2) this.bindingCollectorProvider2.get(), (BindingCollector2) this.bindingCollectorProvider3.get(), (BindingCollector2) this.bindingCollectorProvider4.get(), (DefaultHolder) this.defaultHolderProvider.get(), (Analytics) this.analyticsProvider2.get(), (DeviceServiceProvider) this.deviceServiceProvider.get());
    }
}
