/*
 * Injects a ReminderAddSearchFragment with an injector from the SwitchProviderFactory and the
 * view-model factory from AppComponent's mapInjectorMap; AdapterInjector handles the same fragment
 * type but takes its injector from an ActivityComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.about.ReminderAddSearchFragment;
import app.core.contracts.CallbackUnregistrar;

public final class WorkerInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public WorkerInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Other target types throw ClassCastException before either field is set.
        ReminderAddSearchFragment t = (ReminderAddSearchFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
