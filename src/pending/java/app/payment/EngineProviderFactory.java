/*
 * Provider that builds one of four view-model types, chosen by variant, from the same five
 * dependencies. Every get call asks all five providers again and constructs a new object, so the
 * factory keeps no instance of its own. Variant 0 yields PaymentOrderViewModel, 1 yields
 * ApplicationComponent, 2 yields SPayPaymentViewModel, and any other value yields
 * SPayStorageViewModel.
 */
package app.payment;

import app.data2.ServiceFactory3;
import app.di.MapSource;
import app.di.Provider2;
import app.inject.Provider;

public final class EngineProviderFactory implements MapSource {
    public final int variant;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final ServiceFactory3 resourceProvider;
    /**
     * This provider yields the EventChannel, and settingsProvider below yields the ScreenEffect.
     */
    public final Provider2 dependencyProvider;
    public final Provider2 settingsProvider;

    /**
     * variant comes last in the constructor but is stored first; it has no range check, so any int
     * is accepted.
     */
    public EngineProviderFactory(Provider provider, Provider provider2, ServiceFactory3 serviceFactory3, Provider2 provider22, Provider2 provider23, int i) {
        this.variant = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.resourceProvider = serviceFactory3;
        this.dependencyProvider = provider22;
        this.settingsProvider = provider23;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // The providers are read in a fixed order (crash reporter, checkout tracker,
                // resources, event channel, screen effect) that matches the constructor
                // parameters; each cast throws ClassCastException if a provider yields another
                // type.
                CrashReporter crashReporter = (CrashReporter) this.firstProvider.get();
                CheckoutTracker checkoutTracker = (CheckoutTracker) this.secondProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.resourceProvider.get();
                EventChannel eventChannel = (EventChannel) this.dependencyProvider.get();
                ScreenEffect screenEffect = (ScreenEffect) this.settingsProvider.get();
                return new PaymentOrderViewModel(crashReporter, checkoutTracker, resourceProvider, eventChannel, screenEffect);
            case 1:
                CrashReporter crashReporter2 = (CrashReporter) this.firstProvider.get();
                CheckoutTracker checkoutTracker2 = (CheckoutTracker) this.secondProvider.get();
                ResourceProvider resourceProvider2 = (ResourceProvider) this.resourceProvider.get();
                EventChannel eventChannel2 = (EventChannel) this.dependencyProvider.get();
                ScreenEffect screenEffect2 = (ScreenEffect) this.settingsProvider.get();
                return new ApplicationComponent(crashReporter2, checkoutTracker2, resourceProvider2, eventChannel2, screenEffect2);
            case 2:
                CrashReporter crashReporter3 = (CrashReporter) this.firstProvider.get();
                CheckoutTracker checkoutTracker3 = (CheckoutTracker) this.secondProvider.get();
                ResourceProvider resourceProvider3 = (ResourceProvider) this.resourceProvider.get();
                EventChannel eventChannel3 = (EventChannel) this.dependencyProvider.get();
                ScreenEffect screenEffect3 = (ScreenEffect) this.settingsProvider.get();
                return new SPayPaymentViewModel(crashReporter3, checkoutTracker3, resourceProvider3, eventChannel3, screenEffect3);
            // Every variant not matched above, negative values included, ends up here.
            default:
                CrashReporter crashReporter4 = (CrashReporter) this.firstProvider.get();
                CheckoutTracker checkoutTracker4 = (CheckoutTracker) this.secondProvider.get();
                ResourceProvider resourceProvider4 = (ResourceProvider) this.resourceProvider.get();
                EventChannel eventChannel4 = (EventChannel) this.dependencyProvider.get();
                ScreenEffect screenEffect4 = (ScreenEffect) this.settingsProvider.get();
                return new SPayStorageViewModel(crashReporter4, checkoutTracker4, resourceProvider4, eventChannel4, screenEffect4);
        }
    }
}
