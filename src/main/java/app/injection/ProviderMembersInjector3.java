/*
 * Its single method, unregister, writes injector and then viewModelFactory on a SpecialsFragment.
 * It reads both from two final component references stored by the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.specials.SpecialsFragment;

/**
 * Fills a SpecialsFragment's injector and view model factory using an ActivityComponent and the
 * app component.
 */
public final class ProviderMembersInjector3 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ProviderMembersInjector3(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Passing any other callbacks type throws ClassCastException at this cast.
        SpecialsFragment specialsFragment = (SpecialsFragment) componentCallbacks;
        specialsFragment.injector = this.activityComponent.createInjectorMap();
        // The provider's result must be a ViewModelProvider.Factory; otherwise this cast throws
        // after injector has already been replaced.
        specialsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
