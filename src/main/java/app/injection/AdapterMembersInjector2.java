/*
 * When unregister is called, it fills an app.items2 ItemsFragment: injector gets the map built by
 * the SwitchProviderFactory, and viewModelFactory gets the value from the app component's
 * mapInjectorMap provider, cast to ViewModelProvider.Factory. Both sources are final fields set in
 * the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items2.ItemsFragment;

public final class AdapterMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory switchProviderFactory;

    public AdapterMembersInjector2(AppComponent appComponent, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent;
        this.switchProviderFactory = switchProviderFactory;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // The cast comes first, so a callbacks object of any other type throws ClassCastException
        // and no field is written.
        ItemsFragment itemsFragment = (ItemsFragment) componentCallbacks;
        itemsFragment.injector = this.switchProviderFactory.createFactoryMap();
        itemsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
