/*
 * Fills an OffersSpecialsFragment's injector and viewModelFactory; it takes a
 * SwitchProviderFactory and calls createFactoryMap on it, so it behaves exactly like
 * OffersSpecialsFragmentInjector.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.OffersSpecialsFragment;

public final class OffersSpecialsFragmentDependencyInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public OffersSpecialsFragmentDependencyInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // An argument that is not an OffersSpecialsFragment throws ClassCastException, and no
        // field is written.
        OffersSpecialsFragment offersSpecialsFragment = (OffersSpecialsFragment) componentCallbacks;
        // createFactoryMap is called on each unregister, and its result replaces the field.
        offersSpecialsFragment.injector = this.activityComponent.createFactoryMap();
        offersSpecialsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
