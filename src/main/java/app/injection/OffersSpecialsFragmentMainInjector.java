/*
 * Fills an OffersSpecialsFragment with a map from MainComponentInjector.buildInjector and a
 * ViewModelProvider.Factory from the AppComponent's mapInjectorMap. It differs from
 * OffersSpecialsFragmentActivityInjector only in where the injector map comes from.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.OffersSpecialsFragment;

public final class OffersSpecialsFragmentMainInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final MainComponentInjector fragmentModule;

    public OffersSpecialsFragmentMainInjector(AppComponent appComponent, MainComponentInjector fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        OffersSpecialsFragment fragment = (OffersSpecialsFragment) holder;
        fragment.injector = fragmentModule.buildInjector();
        // The provider's result is cast; a value that is not a Factory throws after injector is
        // already set.
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
