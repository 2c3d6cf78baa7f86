/*
 * Performs the same two assignments on an ItemAddDescriptionFragment as
 * ItemAddDescriptionFragmentInjector. Injector comes from fragmentComponent.createFactoryMap, and
 * viewModelFactory comes from singletonComponent.mapInjectorMap.get cast to
 * ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.events.ItemAddDescriptionFragment;

public final class ItemAddDescriptionFragmentSecondaryInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final SwitchProviderFactory fragmentComponent;

    public ItemAddDescriptionFragmentSecondaryInjector(AppComponent singletonComponent, SwitchProviderFactory fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        ItemAddDescriptionFragment fragment = (ItemAddDescriptionFragment) callbacks;
        fragment.injector = fragmentComponent.createFactoryMap();
        // Assigned second, so if this cast throws, the fragment is left with injector set but
        // viewModelFactory unchanged from its earlier value.
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
