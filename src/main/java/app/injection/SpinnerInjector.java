/*
 * Sets a CheckCardFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * view-model factory from the AppComponent's mapInjectorMap provider whenever unregister receives
 * that fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.card.CheckCardFragment;
import app.core.contracts.CallbackUnregistrar;

public final class SpinnerInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public SpinnerInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // If target is some other type, this cast throws ClassCastException and neither field is
        // written.
        CheckCardFragment t = (CheckCardFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
