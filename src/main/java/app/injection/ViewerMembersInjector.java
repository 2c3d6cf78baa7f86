package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ScheduleReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ViewerMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;

    public final ActivityComponent dependencies;

    public ViewerMembersInjector(
            AppComponent component,
            ActivityComponent dependencies
    ) {
        this.component = component;
        this.dependencies = dependencies;
    }

    /**
     * Takes injector from the ActivityComponent and viewModelFactory from the app component, in
     * that order. A failed provider call or cast leaves injector assigned and viewModelFactory
     * unchanged.
     */
    @Override
    public void unregister(ComponentCallbacks target) {
        ScheduleReminderFragment scheduleReminderFragment =
                (ScheduleReminderFragment) target;
        scheduleReminderFragment.injector = dependencies.createInjectorMap();
        scheduleReminderFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
