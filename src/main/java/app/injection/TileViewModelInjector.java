package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ItemsReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class TileViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final ActivityComponent provider;

    public TileViewModelInjector(AppComponent module, ActivityComponent provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Casts to ItemsReminderFragment, and a mismatch throws before either field changes.
     * injector here comes from the activity component, not a switch provider factory.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ItemsReminderFragment) activity).injector = provider.createInjectorMap();
        ((ItemsReminderFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
