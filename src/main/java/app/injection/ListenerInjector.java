/*
 * Completes a ProfileEditFragment's injection on unregister: the injector comes from
 * SwitchProviderFactory.createFactoryMap and the view-model factory from the same AppComponent
 * provider that the sibling injectors use.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.profile.ProfileEditFragment;

public final class ListenerInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public ListenerInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        ProfileEditFragment t = (ProfileEditFragment) target;
        t.injector = resolver.createFactoryMap();
        // Runs after the injector assignment, so a failing cast here still leaves the new injector
        // in place.
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
