/*
 * Fills a ReminderFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * viewModelFactory from appComponent.mapInjectorMap, exactly as ReminderFragmentInjector does.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ReminderFragmentActivityInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public ReminderFragmentActivityInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for any argument that is not a ReminderFragment, so neither
        // field changes.
        ReminderFragment reminderFragment = (ReminderFragment) componentCallbacks;
        reminderFragment.injector = this.activityComponent.createFactoryMap();
        // The provider result must be a ViewModelProvider.Factory or the cast throws, and it
        // replaces the fragment's earlier value.
        reminderFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
