/*
 * Injects a ReminderAddSearchFragment: injector from SwitchProviderFactory.createFactoryMap, and
 * viewModelFactory from the app component's mapInjectorMap cast to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.about.ReminderAddSearchFragment;
import app.core.contracts.CallbackUnregistrar;

public final class LoaderViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public LoaderViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Any other callbacks type throws at the first cast with neither field written. A mismatched
     * mapInjectorMap value throws only after injector is set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ReminderAddSearchFragment) activity).injector = provider.createFactoryMap();
        ((ReminderAddSearchFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
