package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.rating.WebFragment;

public final class ItemViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final ActivityComponent provider;

    public ItemViewModelInjector(AppComponent module, ActivityComponent provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Expects a WebFragment. The map comes from createInjectorMap, and the factory from the app
     * component's mapInjectorMap, cast to ViewModelProvider.Factory.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((WebFragment) activity).injector = provider.createInjectorMap();
        ((WebFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
