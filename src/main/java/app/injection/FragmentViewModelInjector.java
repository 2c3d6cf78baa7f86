/*
 * Fills a FaqFragment's injector from the switch provider factory and its viewModelProvider field
 * from mapInjectorMap on the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.faq.FaqFragment;

public final class FragmentViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public FragmentViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The cast to FaqFragment happens first, so a mismatched type writes nothing. A failed factory
     * cast leaves injector already assigned.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((FaqFragment) activity).injector = provider.createFactoryMap();
        ((FaqFragment) activity).viewModelProvider = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
