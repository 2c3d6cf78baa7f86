/*
 * Injects an ItemAvailabilityFragment: injector from SwitchProviderFactory.createFactoryMap, and
 * viewModelFactory from mapInjectorMap on the app component, cast to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.availability.ItemAvailabilityFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ViewerViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public ViewerViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Any argument other than an ItemAvailabilityFragment throws at the first cast, so nothing is
     * written. A bad factory value throws after injector is assigned.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ItemAvailabilityFragment) activity).injector = provider.createFactoryMap();
        ((ItemAvailabilityFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
