/*
 * Sets a ReminderAddSearchFragment's injector from ActivityComponent.createInjectorMap and its
 * view-model factory from the AppComponent's mapInjectorMap provider, each time unregister is
 * called with that fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.about.ReminderAddSearchFragment;
import app.core.contracts.CallbackUnregistrar;

public final class AdapterInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final ActivityComponent resolver;

    public AdapterInjector(AppComponent factory, ActivityComponent resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Any other ComponentCallbacks type fails this cast with ClassCastException and leaves the
        // fragment untouched.
        ReminderAddSearchFragment t = (ReminderAddSearchFragment) target;
        t.injector = resolver.createInjectorMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
