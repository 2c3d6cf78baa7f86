package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bonus.BonusProgramFragment;
import app.core.contracts.CallbackUnregistrar;

public final class WizardViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final ActivityComponent provider;

    public WizardViewModelInjector(AppComponent module, ActivityComponent provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Expects a BonusProgramFragment. It fills injector from the activity component's
     * createInjectorMap, then sets viewModelFactory. A wrong type throws first.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((BonusProgramFragment) activity).injector = provider.createInjectorMap();
        ((BonusProgramFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
