package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ScheduleReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class TabViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public TabViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Only a ScheduleReminderFragment is accepted. Any other type throws before either field is
     * set. injector comes from createFactoryMap.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ScheduleReminderFragment) activity).injector = provider.createFactoryMap();
        ((ScheduleReminderFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
