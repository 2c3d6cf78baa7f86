/*
 * Fills a CartFragment's injector and viewModelFactory fields; ProviderFactory returns a new one
 * for caseId 12, so each registration gets its own instance over the same two components.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.camera.CartFragment;
import app.core.contracts.CallbackUnregistrar;

public final class CartFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public CartFragmentInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Any callbacks object other than a CartFragment throws ClassCastException here, and both
        // fields stay untouched.
        CartFragment cartFragment = (CartFragment) componentCallbacks;
        cartFragment.injector = this.activityComponent.createFactoryMap();
        cartFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
