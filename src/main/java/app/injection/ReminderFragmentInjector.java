/*
 * Fills a ReminderFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * viewModelFactory from appComponent.mapInjectorMap; ReminderFragmentActivityInjector does
 * identical work.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ReminderFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public ReminderFragmentInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException if the argument is not a ReminderFragment, and the assignments
        // below are then skipped.
        ReminderFragment reminderFragment = (ReminderFragment) componentCallbacks;
        reminderFragment.injector = this.activityComponent.createFactoryMap();
        // The cast requires a ViewModelProvider.Factory from the provider.
        reminderFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
