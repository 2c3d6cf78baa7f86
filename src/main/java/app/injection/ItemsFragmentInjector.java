/*
 * Fills the app.items.viewmodel ItemsFragment. Its injector gets a map from createFactoryMap, and
 * its viewModelFactory gets the mapInjectorMap provider's object, cast to
 * ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.viewmodel.ItemsFragment;

public final class ItemsFragmentInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public ItemsFragmentInjector(AppComponent appComponent, SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // An app.items2 ItemsFragment has the same simple name but is a different class, so
        // passing one here throws ClassCastException.
        ItemsFragment fragment = (ItemsFragment) holder;
        fragment.injector = activityModule.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
