/*
 * Injects either a CheckOrderFragment or a StoresMapFragment, chosen by the kind given to the
 * constructor. Both branches take the injector from the SwitchProviderFactory and, unlike the
 * single-fragment injectors, take the view-model factory from AppComponent.viewModelFactory, cast
 * to AssistedViewModelFactoryProvider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.checkout2.CheckOrderFragment;
import app.core.contracts.CallbackUnregistrar;
import app.map.StoresMapFragment;

public final class SwitchInjector implements CallbackUnregistrar {
    /**
     * Must match the type of fragment later passed to unregister; a mismatch throws
     * ClassCastException at the cast.
     */
    public final int kind;
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public SwitchInjector(AppComponent factory, SwitchProviderFactory resolver, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.resolver = resolver;
    }

    // kind 0 injects the check-order screen, any other value the stores map.
    @Override
    public final void unregister(ComponentCallbacks target) {
        // Example: kind 5 takes the default branch, so the target must be a StoresMapFragment.
        switch (kind) {
            case 0: {
                CheckOrderFragment t = (CheckOrderFragment) target;
                t.injector = resolver.createFactoryMap();
                t.viewModelFactory = (AssistedViewModelFactoryProvider) factory.viewModelFactory.get();
                break;
            }
            default: {
                StoresMapFragment t = (StoresMapFragment) target;
                t.injector = resolver.createFactoryMap();
                t.viewModelFactory = (AssistedViewModelFactoryProvider) factory.viewModelFactory.get();
                break;
            }
        }
    }
}
