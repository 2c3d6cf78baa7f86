/*
 * One class serves two fragments: caseId 0 fills a CheckoutFragment, and any other value fills a
 * StoresListFragment. Both get an injector from SwitchProviderFactory.createFactoryMap and an
 * AssistedViewModelFactoryProvider from appComponent.viewModelFactory. Only the CheckoutFragment
 * branch also gets a map-based factory. ProviderFactory builds it with caseId 0 for
 * CheckoutFragment.
 */
package app.injection;

import android.content.ComponentCallbacks;
import androidx.lifecycle.ViewModelProvider;

import app.checkout3.CheckoutFragment;
import app.core.contracts.CallbackUnregistrar;
import app.privacy.StoresListFragment;

public final class RetainedInjector implements CallbackUnregistrar {
    /**
     * Fixed at construction; 0 means CheckoutFragment, and every other value, negative ones
     * included, means StoresListFragment.
     */
    public final int caseId;
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public RetainedInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory, int i) {
        this.caseId = i;
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    /**
     * Unlike the other injectors, this reads appComponent.viewModelFactory, not
     * mapInjectorMap, and casts it to AssistedViewModelFactoryProvider.
     */
    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        switch (this.caseId) {
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment) componentCallbacks;
                checkoutFragment.injector = this.activityComponent.createFactoryMap();
                checkoutFragment.viewModelFactory = (AssistedViewModelFactoryProvider) this.appComponent.viewModelFactory.get();
                // This extra field is filled from mapInjectorMap, so CheckoutFragment receives
                // factories from two different providers.
                checkoutFragment.cartViewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
                return;
            default:
                // Reached for every caseId except 0, so the argument must then be a
                // StoresListFragment or the cast throws ClassCastException.
                StoresListFragment storesListFragment = (StoresListFragment) componentCallbacks;
                storesListFragment.injector = this.activityComponent.createFactoryMap();
                storesListFragment.viewModelFactory = (AssistedViewModelFactoryProvider) this.appComponent.viewModelFactory.get();
                return;
        }
    }
}
