/*
 * Fills an ItemAvailabilityFragment's injector from ActivityComponent.createInjectorMap and its
 * view-model factory from AppComponent.mapInjectorMap; ActivityInjector injects the same fragment
 * type but gets its injector from a SwitchProviderFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.availability.ItemAvailabilityFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ScreenInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final ActivityComponent resolver;

    public ScreenInjector(AppComponent factory, ActivityComponent resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // A target of another type throws ClassCastException before any assignment.
        ItemAvailabilityFragment t = (ItemAvailabilityFragment) target;
        t.injector = resolver.createInjectorMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
