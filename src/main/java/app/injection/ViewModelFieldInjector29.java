package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ScheduleReminderFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Injects the android injector and the view model factory into {@link ScheduleReminderFragment}.
 */
public final class ViewModelFieldInjector29 implements CallbackUnregistrar {
    public final AppComponent AppComponent2;
    public final MainComponentInjector builderModule;

    public ViewModelFieldInjector29(AppComponent appComponent, MainComponentInjector applicationComponent) {
        this.AppComponent2 = appComponent;
        this.builderModule = applicationComponent;
    }

    /**
     * Sets both fields on every call, replacing earlier values. Any argument other than a
     * ScheduleReminderFragment throws ClassCastException before a field is written.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        ScheduleReminderFragment fragment = (ScheduleReminderFragment) context;
        // This android injector comes from MainComponentInjector, while the factory comes from the
        // app component.
        fragment.injector = this.builderModule.buildInjector();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
