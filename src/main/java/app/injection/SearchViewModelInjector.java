/*
 * Injects an OffersSpecialsFragment using the activity component's createInjectorMap for the
 * injector, and the app component's mapInjectorMap for viewModelFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.offers.OffersSpecialsFragment;

public final class SearchViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final ActivityComponent provider;

    public SearchViewModelInjector(AppComponent module, ActivityComponent provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Any other type fails the first cast, so neither field is written. Since injector is set
     * first, a failed factory cast leaves the map in place.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((OffersSpecialsFragment) activity).injector = provider.createInjectorMap();
        ((OffersSpecialsFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
