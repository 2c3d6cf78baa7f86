/*
 * Sets a DetailsFragment's injector from the SwitchProviderFactory and its viewModelFactory from
 * the AppComponent's mapInjectorMap whenever unregister is handed that fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.details.DetailsFragment;
import app.core.contracts.CallbackUnregistrar;

public final class DetailsFragmentInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final SwitchProviderFactory fragmentComponent;

    public DetailsFragmentInjector(AppComponent singletonComponent, SwitchProviderFactory fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Only DetailsFragment instances pass this cast; others throw ClassCastException and no
        // field is written.
        DetailsFragment fragment = (DetailsFragment) callbacks;
        fragment.injector = fragmentComponent.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
