package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.events.ItemAddDescriptionFragment;

public final class ChecklistViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final MainComponentInjector provider;

    public ChecklistViewModelInjector(AppComponent module, MainComponentInjector provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Expects an ItemAddDescriptionFragment. It fills injector via buildInjector on the main
     * component injector before setting the view model factory, and a wrong type throws first.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ItemAddDescriptionFragment) activity).injector = provider.buildInjector();
        ((ItemAddDescriptionFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
