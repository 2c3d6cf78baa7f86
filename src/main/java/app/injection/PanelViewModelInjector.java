/*
 * Sets up an OffersSpecialsFragment: injector from the switch provider factory's createFactoryMap,
 * and viewModelFactory from mapInjectorMap on the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.offers.OffersSpecialsFragment;

public final class PanelViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public PanelViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Any argument other than an OffersSpecialsFragment throws at the first cast, so neither field
     * changes. If only the second cast fails, the injector assignment has already happened.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((OffersSpecialsFragment) activity).injector = provider.createFactoryMap();
        ((OffersSpecialsFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
