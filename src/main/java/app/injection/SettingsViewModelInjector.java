/*
 * Writes a BonusProgramFragment's injector from createFactoryMap on the switch provider factory
 * and its viewModelFactory from the app component's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bonus.BonusProgramFragment;
import app.core.contracts.CallbackUnregistrar;

public final class SettingsViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public SettingsViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Only a BonusProgramFragment passes the first cast, and any other type throws with both
     * fields unset. The factory cast can still fail after injector is written.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((BonusProgramFragment) activity).injector = provider.createFactoryMap();
        ((BonusProgramFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
