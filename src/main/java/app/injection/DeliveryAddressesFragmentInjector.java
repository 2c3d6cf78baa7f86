/*
 * Sets a DeliveryAddressesFragment's injector from the ActivityComponent's createInjectorMap and
 * its viewModelFactory from appComponent.mapInjectorMap, each time unregister is called.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.checkout.DeliveryAddressesFragment;
import app.core.contracts.CallbackUnregistrar;

public final class DeliveryAddressesFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    /**
     * Only createInjectorMap is called on it.
     */
    public final ActivityComponent dependencyProvider;

    public DeliveryAddressesFragmentInjector(AppComponent appComponent2, ActivityComponent activityComponent) {
        this.appComponent = appComponent2;
        this.dependencyProvider = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // The cast fails with ClassCastException for other callback types, so neither assignment
        // runs.
        DeliveryAddressesFragment deliveryAddressesFragment = (DeliveryAddressesFragment) componentCallbacks;
        deliveryAddressesFragment.injector = this.dependencyProvider.createInjectorMap();
        // Requires a ViewModelProvider.Factory from the provider, or the cast throws.
        deliveryAddressesFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
