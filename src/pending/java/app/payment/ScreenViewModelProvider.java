/*
 * Dagger factory that builds one of nine objects per get call, chosen by index, from four
 * providers. Every get queries the providers anew and constructs a new object. The first two
 * providers always supply analytics and settings; the meaning of the last two depends on index, as
 * the casts in each case show.
 */
package app.payment;

// Builds the screen view model selected by index
public final class ScreenViewModelProvider implements dagger.internal.Factory {
    /**
     * Fixed at construction and the only input to the switch; it decides which constructor get
     * calls.
     */
    public final int index;

    public final javax.inject.Provider analyticsProvider;

    public final javax.inject.Provider settingsProvider;

    /**
     * Supplies the reducer for every index except 7, where its value is cast to ScreenEffect.
     */
    public final dagger.internal.Provider reducerProvider;

    /**
     * Supplies an SPaySdkConfigRepository for 0, 1, 6 and the default, a ScreenEffect for 2 to 5,
     * and the reducer for 7.
     */
    public final dagger.internal.Provider lastProvider;

    public ScreenViewModelProvider(javax.inject.Provider analyticsProvider, javax.inject.Provider settingsProvider, dagger.internal.Provider provider2, dagger.internal.Provider provider22, int i) {
        this.index = i;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.reducerProvider = provider2;
        this.lastProvider = provider22;
    }

    @Override
    public final Object get() {
        // Example: index 4 builds a PayBonusesViewModel; any index outside 0 to 7, such as 8 or
        // -1, reaches the default and builds a FallbackViewModel.
        switch (this.index) {
            case 0: {
                // Providers are read in field order within each case, so any side effects of their
                // get calls happen in that order.
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                // The fourth provider must yield an SPaySdkConfigRepository here; any other type
                // throws ClassCastException.
                SPaySdkConfigRepository configRepository = (SPaySdkConfigRepository) this.lastProvider.get();
                return new MainViewModel(analytics, settings, reducer, configRepository);
            }
            case 1: {
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                SPaySdkConfigRepository configRepository = (SPaySdkConfigRepository) this.lastProvider.get();
                return new ProcessingPaymentViewModel(analytics, settings, reducer, configRepository);
            }
            case 2: {
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                // From index 2 to 5, the fourth provider's value is cast to ScreenEffect instead.
                ScreenEffect effect = (ScreenEffect) this.lastProvider.get();
                return new OrderViewModel(analytics, settings, reducer, effect);
            }
            case 3: {
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                ScreenEffect effect = (ScreenEffect) this.lastProvider.get();
                // Index 3 builds a RegionsRepository with the same four argument kinds as the view
                // models around it.
                return new RegionsRepository(analytics, settings, reducer, effect);
            }
            case 4: {
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                ScreenEffect effect = (ScreenEffect) this.lastProvider.get();
                return new PayBonusesViewModel(analytics, settings, reducer, effect);
            }
            case 5: {
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                ScreenEffect effect = (ScreenEffect) this.lastProvider.get();
                return new SettingsViewModel(analytics, settings, reducer, effect);
            }
            case 6: {
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                SPaySdkConfigRepository configRepository = (SPaySdkConfigRepository) this.lastProvider.get();
                return new LogoutViewModel(analytics, settings, reducer, configRepository);
            }
            case 7: {
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                // For index 7 the last two providers swap roles: the third yields the ScreenEffect
                // and the fourth the reducer, which the constructor takes before the effect.
                ScreenEffect effect = (ScreenEffect) this.reducerProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.lastProvider.get();
                return new RetryWithoutBnplViewModel(analytics, settings, reducer, effect);
            }
            default: {
                AnalyticsFacade analytics = (AnalyticsFacade) this.analyticsProvider.get();
                PaymentSdkSettings settings = (PaymentSdkSettings) this.settingsProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                SPaySdkConfigRepository configRepository = (SPaySdkConfigRepository) this.lastProvider.get();
                // The default also catches negative and too-large indexes, so a wrong index yields
                // a FallbackViewModel rather than an exception.
                return new FallbackViewModel(analytics, settings, reducer, configRepository);
            }
        }
    }
}
