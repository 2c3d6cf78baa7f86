package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ReminderFragmentActivityInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final ActivityComponent fragmentModule;

    public ReminderFragmentActivityInjector(AppComponent appComponent, ActivityComponent fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        ReminderFragment fragment = (ReminderFragment) holder;
        fragment.injectorMap = fragmentModule.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
