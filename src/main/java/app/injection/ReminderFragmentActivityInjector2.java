/*
 * Fills a ReminderFragment's injected fields when unregister is called. The injector map comes
 * from the activity component it was built with, and the view model factory comes from the app
 * component's mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ReminderFragmentActivityInjector2 implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final ActivityComponent fragmentModule;

    public ReminderFragmentActivityInjector2(AppComponent appComponent, ActivityComponent fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // A holder that is not a ReminderFragment throws ClassCastException here, before either
        // field is assigned.
        ReminderFragment fragment = (ReminderFragment) holder;
        fragment.injector = fragmentModule.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
