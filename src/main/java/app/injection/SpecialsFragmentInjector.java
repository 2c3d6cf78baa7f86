/*
 * Fills a SpecialsFragment. A map from SwitchProviderFactory.createFactoryMap goes into injector,
 * and the AppComponent's mapInjectorMap provider supplies viewModelFactory, cast to
 * ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.specials.SpecialsFragment;

public final class SpecialsFragmentInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public SpecialsFragmentInjector(AppComponent appComponent, SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // A holder of any other type throws ClassCastException here, before either field is
        // assigned.
        SpecialsFragment fragment = (SpecialsFragment) holder;
        fragment.injector = activityModule.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
