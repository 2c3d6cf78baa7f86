/*
 * Sets an OffersSpecialsFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * viewModelFactory from appComponent.mapInjectorMap each time unregister is called.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.OffersSpecialsFragment;

public final class OffersSpecialsFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    /**
     * Only createFactoryMap is called on it.
     */
    public final SwitchProviderFactory activityComponent;

    public OffersSpecialsFragmentInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for any other callbacks type, before either assignment.
        OffersSpecialsFragment offersSpecialsFragment = (OffersSpecialsFragment) componentCallbacks;
        offersSpecialsFragment.injector = this.activityComponent.createFactoryMap();
        // The result must be a ViewModelProvider.Factory, or the cast throws.
        offersSpecialsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
