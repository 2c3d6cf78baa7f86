/*
 * Fills an app.addcard.AddCardFragment's injector from the activity component's createInjectorMap
 * and its viewModelFactory from the app component's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.addcard.AddCardFragment;
import app.core.contracts.CallbackUnregistrar;

public final class WidgetViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final ActivityComponent provider;

    public WidgetViewModelInjector(AppComponent module, ActivityComponent provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The first cast rejects any other type before a write. A mapInjectorMap value that is not a
     * factory throws only after injector is set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((AddCardFragment) activity).injector = provider.createInjectorMap();
        ((AddCardFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
