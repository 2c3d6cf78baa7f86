package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bonus.BonusProgramFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ViewModelInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final MainComponentInjector component;

    public ViewModelInjector(AppComponent factory, MainComponentInjector component) {
        this.factory = factory;
        this.component = component;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Only a BonusProgramFragment is accepted. The injector comes from the
        // MainComponentInjector rather than a SwitchProviderFactory and is built on every call.
        BonusProgramFragment t = (BonusProgramFragment) target;
        t.injector = component.buildInjector();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
