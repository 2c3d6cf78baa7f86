/*
 * Sets a WebFragment's injector from the SwitchProviderFactory's createFactoryMap and its
 * viewModelFactory from mapInjectorMap.get on the AppComponent, once unregister receives that
 * fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.rating.WebFragment;

public final class WebFragmentInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final SwitchProviderFactory fragmentComponent;

    public WebFragmentInjector(AppComponent singletonComponent, SwitchProviderFactory fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Any argument that is not a WebFragment makes this cast throw ClassCastException, leaving
        // both fields on that object untouched.
        WebFragment fragment = (WebFragment) callbacks;
        fragment.injector = fragmentComponent.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
