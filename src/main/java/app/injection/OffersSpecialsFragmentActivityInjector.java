/*
 * Fills an OffersSpecialsFragment using an ActivityComponent. createInjectorMap supplies injector,
 * and the AppComponent's mapInjectorMap supplies viewModelFactory.
 * OffersSpecialsFragmentMainInjector fills the same fields but takes its map from a
 * MainComponentInjector.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.OffersSpecialsFragment;

public final class OffersSpecialsFragmentActivityInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final ActivityComponent fragmentModule;

    public OffersSpecialsFragmentActivityInjector(AppComponent appComponent, ActivityComponent fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // A holder of any other type throws ClassCastException here, before either assignment.
        OffersSpecialsFragment fragment = (OffersSpecialsFragment) holder;
        fragment.injector = fragmentModule.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
