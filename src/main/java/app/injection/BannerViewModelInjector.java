package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.addcard.AddCardFragment;
import app.core.contracts.CallbackUnregistrar;

public final class BannerViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final MainComponentInjector provider;

    public BannerViewModelInjector(AppComponent module, MainComponentInjector provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Expects an AddCardFragment. The map comes from buildInjector, and the factory from
     * mapInjectorMap, whose value must be a ViewModelProvider.Factory or the cast
     * throws.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((AddCardFragment) activity).injector = provider.buildInjector();
        ((AddCardFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
