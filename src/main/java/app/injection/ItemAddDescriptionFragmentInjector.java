/*
 * Assigns the injector and viewModelFactory fields of an ItemAddDescriptionFragment given to
 * unregister. The first comes from the SwitchProviderFactory's createFactoryMap and the second
 * from mapInjectorMap on the AppComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.events.ItemAddDescriptionFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ItemAddDescriptionFragmentInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final SwitchProviderFactory fragmentComponent;

    public ItemAddDescriptionFragmentInjector(AppComponent singletonComponent, SwitchProviderFactory fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Passing anything other than an ItemAddDescriptionFragment makes this cast throw
        // ClassCastException before either field changes.
        ItemAddDescriptionFragment fragment = (ItemAddDescriptionFragment) callbacks;
        fragment.injector = fragmentComponent.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
