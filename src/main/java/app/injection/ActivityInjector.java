/*
 * Fills the two injection fields of an ItemAvailabilityFragment when unregister is called: the
 * injector comes from the SwitchProviderFactory and the view-model factory from the AppComponent's
 * mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.availability.ItemAvailabilityFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ActivityInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public ActivityInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // A target of any other type throws ClassCastException before either field is set.
        ItemAvailabilityFragment t = (ItemAvailabilityFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
