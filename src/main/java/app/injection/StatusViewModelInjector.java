/*
 * Injects a SeasonalFragment, taking the injector map from createFactoryMap and filling its
 * viewModelProvider field from the app component's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.legal.SeasonalFragment;

public final class StatusViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public StatusViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * A non-SeasonalFragment argument throws at the first cast with nothing written. A failed
     * factory cast leaves the injector assignment already done.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((SeasonalFragment) activity).injector = provider.createFactoryMap();
        ((SeasonalFragment) activity).viewModelProvider = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
