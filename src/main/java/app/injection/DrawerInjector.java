package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.pelnetia.PelneTiaFragment;

public final class DrawerInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public DrawerInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // A target other than PelneTiaFragment throws ClassCastException. injector is set
        // first, so a failing factory cast still leaves the new injector in place.
        PelneTiaFragment t = (PelneTiaFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelProvider = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
