/*
 * When unregister is called, it sets an AvailabilityListFragment's injector from the
 * ActivityComponent and its viewModelFactory from the app component's mapInjectorMap provider.
 * Both components are final references fixed in the constructor, and the class holds no other
 * state.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui3.AvailabilityListFragment;

public final class EventMembersInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public EventMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Throws ClassCastException for other types. Each call overwrites injector from
     * createInjectorMap and viewModelFactory from the component's provider.
     */
    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        AvailabilityListFragment availabilityListFragment = (AvailabilityListFragment) componentCallbacks;
        availabilityListFragment.injector = this.activityComponent.createInjectorMap();
        // This runs after the injector assignment, so if this cast fails, the injector has already
        // been replaced.
        availabilityListFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
