/*
 * Fills a CancelOrderFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * viewModelFactory from the app component's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.cart2.CancelOrderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ReaderViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public ReaderViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * A non-CancelOrderFragment argument throws at the first cast before any write. A bad
     * mapInjectorMap value throws only after injector has been set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((CancelOrderFragment) activity).injector = provider.createFactoryMap();
        ((CancelOrderFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
