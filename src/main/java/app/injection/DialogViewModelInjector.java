package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.events.ItemAddDescriptionFragment;

public final class DialogViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final ActivityComponent provider;

    public DialogViewModelInjector(AppComponent module, ActivityComponent provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Expects an ItemAddDescriptionFragment. This variant fills injector from the activity
     * component's createInjectorMap, then sets viewModelFactory from the app component.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ItemAddDescriptionFragment) activity).injector = provider.createInjectorMap();
        ((ItemAddDescriptionFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
