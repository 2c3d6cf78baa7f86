/*
 * Fills an ItemsReminderFragment's injector from the SwitchProviderFactory and its
 * viewModelFactory from the AppComponent's mapInjectorMap when unregister receives that fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ItemsReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ItemsReminderFragmentInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final SwitchProviderFactory fragmentComponent;

    public ItemsReminderFragmentInjector(AppComponent singletonComponent, SwitchProviderFactory fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // The cast requires an ItemsReminderFragment; any other object throws ClassCastException
        // and neither field is written.
        ItemsReminderFragment fragment = (ItemsReminderFragment) callbacks;
        fragment.injector = fragmentComponent.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
