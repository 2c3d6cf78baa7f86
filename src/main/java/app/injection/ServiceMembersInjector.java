/*
 * Fills an AvailabilityListFragment's injector from the SwitchProviderFactory and its
 * viewModelFactory from the AppComponent's mapInjectorMap each time unregister is called; the
 * instance holds no state beyond its two final references.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui3.AvailabilityListFragment;

public final class ServiceMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public ServiceMembersInjector(AppComponent appComponent,
                                  SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        AvailabilityListFragment availabilityListFragment = (AvailabilityListFragment) componentCallbacks;
        // injector is written before the factory, so a failure in mapInjectorMap.get() or in its
        // cast leaves only injector set.
        availabilityListFragment.injector = module.createFactoryMap();
        availabilityListFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
