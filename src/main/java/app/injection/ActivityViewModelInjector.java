/*
 * Writes the injector map and view model factory of a BonusProgramFragment, taking the map from
 * SwitchProviderFactory.createFactoryMap and the factory from the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bonus.BonusProgramFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ActivityViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public ActivityViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The first cast rejects any other callbacks type before either field changes. mapInjectorMap
     * must hold a ViewModelProvider.Factory, or the second cast throws after injector is set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((BonusProgramFragment) activity).injector = provider.createFactoryMap();
        ((BonusProgramFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
