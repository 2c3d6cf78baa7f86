/*
 * Sets a ScheduleReminderFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * viewModelFactory from appComponent.mapInjectorMap whenever unregister is called; both fields are
 * overwritten each time.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ScheduleReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ScheduleReminderFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public ScheduleReminderFragmentInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // A callbacks object of any other type throws ClassCastException here, so nothing is
        // written.
        ScheduleReminderFragment scheduleReminderFragment = (ScheduleReminderFragment) componentCallbacks;
        scheduleReminderFragment.injector = this.activityComponent.createFactoryMap();
        // The value must be a ViewModelProvider.Factory or the cast fails.
        scheduleReminderFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
