/*
 * Sets an OffersSpecialsFragment's injector from the switch provider factory's createFactoryMap
 * and its viewModelFactory from the app component's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.offers.OffersSpecialsFragment;

public final class ToolbarViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public ToolbarViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The first cast rejects every other callbacks type before either field changes. Because the
     * order is fixed, a failed factory cast leaves injector set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((OffersSpecialsFragment) activity).injector = provider.createFactoryMap();
        ((OffersSpecialsFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
