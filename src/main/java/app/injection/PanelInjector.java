/*
 * Sets up a ConfirmCodeFragment on unregister, taking the injector from
 * SwitchProviderFactory.createFactoryMap and the view-model factory from the provider stored in
 * AppComponent.mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.chat2.ConfirmCodeFragment;
import app.core.contracts.CallbackUnregistrar;

public final class PanelInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public PanelInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // The cast happens before any write, so a mismatched target throws ClassCastException and
        // changes nothing.
        ConfirmCodeFragment t = (ConfirmCodeFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
