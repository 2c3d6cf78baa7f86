/*
 * Sets a FaqFragment's injector from createFactoryMap and its viewModelProvider field, not
 * viewModelFactory, from the app component's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.faq.FaqFragment;

public final class EditorViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public EditorViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * A non-FaqFragment argument throws at the first cast before any write. The factory cast runs
     * only after injector has been assigned.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((FaqFragment) activity).injector = provider.createFactoryMap();
        ((FaqFragment) activity).viewModelProvider = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
