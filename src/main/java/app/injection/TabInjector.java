/*
 * Injects a SpecialsFragment on unregister, assigning the injector from the SwitchProviderFactory
 * and the view-model factory from the provider in AppComponent.mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.specials.SpecialsFragment;

public final class TabInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public TabInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Other target types throw ClassCastException at this cast, before any field is changed.
        SpecialsFragment t = (SpecialsFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
