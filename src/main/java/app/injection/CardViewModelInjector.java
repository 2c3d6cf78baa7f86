/*
 * Injects a ScanFragment, setting its injector from createFactoryMap on the switch provider
 * factory and its viewModelFactory from the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.cart.actions.ScanFragment;
import app.core.contracts.CallbackUnregistrar;

public final class CardViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public CardViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The assignments run in order. A wrong argument type stops at the first cast with nothing
     * written, while a bad mapInjectorMap value fails after injector is filled.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ScanFragment) activity).injector = provider.createFactoryMap();
        ((ScanFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
