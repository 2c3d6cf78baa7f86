/*
 * Injects a FeedbackFragment, whose view model factory field is named factory, with the map from
 * createFactoryMap and the factory from the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.comments.FeedbackFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ProfileViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public ProfileViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The first cast guards both writes: a non-FeedbackFragment throws with nothing set. A
     * non-factory mapInjectorMap value throws after injector is assigned.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((FeedbackFragment) activity).injector = provider.createFactoryMap();
        ((FeedbackFragment) activity).factory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
