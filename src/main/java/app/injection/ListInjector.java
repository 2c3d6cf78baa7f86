/*
 * Sets both injection fields of a CancelOrderFragment passed to unregister, taking the injector
 * from the SwitchProviderFactory and the view-model factory from the AppComponent's mapInjectorMap
 * provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.cart2.CancelOrderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ListInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public ListInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Passing any other callback type throws ClassCastException here, before any assignment.
        CancelOrderFragment t = (CancelOrderFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
