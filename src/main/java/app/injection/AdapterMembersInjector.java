/*
 * Injects two fields into a fragment handed over as a ComponentCallbacks, using the app component
 * and SwitchProviderFactory captured by the constructor. Nothing happens until unregister runs,
 * and because the call changes no state of its own, one instance can fill any number of targets.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.order.cart.CheckOrderInStoreFragment;

/**
 * Fills a CheckOrderInStoreFragment. injector comes from the SwitchProviderFactory's
 * createFactoryMap and viewModelFactory from the app component's mapInjectorMap provider.
 */
public final class AdapterMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public AdapterMembersInjector(AppComponent appComponent,
                                  SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // Any other ComponentCallbacks throws ClassCastException here, before either field
        // changes; a null argument passes the cast and then fails with NullPointerException on the
        // next line.
        CheckOrderInStoreFragment checkOrderInStoreFragment = (CheckOrderInStoreFragment) componentCallbacks;
        checkOrderInStoreFragment.injector = module.createFactoryMap();
        checkOrderInStoreFragment.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
