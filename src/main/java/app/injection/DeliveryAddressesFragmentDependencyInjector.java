/*
 * Sets a DeliveryAddressesFragment's injector from MainComponentInjector.buildInjector and its
 * viewModelFactory from the app-level map provider; it differs from
 * DeliveryAddressesFragmentInjector only in where the injector comes from.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.checkout.DeliveryAddressesFragment;
import app.core.contracts.CallbackUnregistrar;

public final class DeliveryAddressesFragmentDependencyInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    /**
     * Only buildInjector is called on it, once per unregister call.
     */
    public final MainComponentInjector dependencyProvider;

    public DeliveryAddressesFragmentDependencyInjector(AppComponent appComponent2, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent2;
        this.dependencyProvider = mainComponentInjector;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // An argument that is not a DeliveryAddressesFragment throws ClassCastException before any
        // field is set.
        DeliveryAddressesFragment deliveryAddressesFragment = (DeliveryAddressesFragment) componentCallbacks;
        deliveryAddressesFragment.injector = this.dependencyProvider.buildInjector();
        deliveryAddressesFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
