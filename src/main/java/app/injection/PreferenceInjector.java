/*
 * Injects an OffersSpecialsFragment, calling MainComponentInjector.buildInjector for its injector
 * on every unregister call and using the AppComponent's mapInjectorMap provider for its view-model
 * factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.offers.OffersSpecialsFragment;

public final class PreferenceInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final MainComponentInjector component;

    public PreferenceInjector(AppComponent factory, MainComponentInjector component) {
        this.factory = factory;
        this.component = component;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Any other ComponentCallbacks type throws ClassCastException here, before buildInjector
        // is called.
        OffersSpecialsFragment t = (OffersSpecialsFragment) target;
        t.injector = component.buildInjector();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
