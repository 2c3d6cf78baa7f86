/*
 * Each time unregister is called, it sets an AuthFragment's injector from the
 * SwitchProviderFactory's createFactoryMap and its viewModelFactory from the app component's
 * mapInjectorMap provider. It uses two final references stored by the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;

public final class ViewModelMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory switchProviderFactory;

    public ViewModelMembersInjector2(AppComponent appComponent, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent;
        this.switchProviderFactory = switchProviderFactory;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // This fully qualified cast throws ClassCastException for any other callbacks type, so
        // nothing is written.
        app.auth.fragment.AuthFragment authFragment = (app.auth.fragment.AuthFragment) componentCallbacks;
        authFragment.injector = this.switchProviderFactory.createFactoryMap();
        authFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
