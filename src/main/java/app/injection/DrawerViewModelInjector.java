/*
 * Injects an ItemsReminderFragment, filling injector through buildInjector on the main component
 * injector and viewModelFactory from the app component's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ItemsReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class DrawerViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final MainComponentInjector provider;

    public DrawerViewModelInjector(AppComponent module, MainComponentInjector provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Only an ItemsReminderFragment passes the first cast. Otherwise the call throws with both
     * fields untouched, and a non-factory mapInjectorMap value throws after injector is set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ItemsReminderFragment) activity).injector = provider.buildInjector();
        ((ItemsReminderFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
