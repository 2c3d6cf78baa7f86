/*
 * Injects a WebFragment, taking the injector map from buildInjector on the main component injector
 * and viewModelFactory from the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.rating.WebFragment;

public final class PagerViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final MainComponentInjector provider;

    public PagerViewModelInjector(AppComponent module, MainComponentInjector provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * A wrong argument type fails the first cast and nothing is written. A wrong mapInjectorMap
     * type fails after injector is filled.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((WebFragment) activity).injector = provider.buildInjector();
        ((WebFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
