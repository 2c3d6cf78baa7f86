/*
 * Applies the same two field assignments to a WebFragment as WebFragmentInjector.
 * FragmentInjectorSwitch returns this class for caseIndex 10 and every other value outside 0 to 9.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.rating.WebFragment;

public final class WebFragmentSecondaryInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final SwitchProviderFactory fragmentComponent;

    public WebFragmentSecondaryInjector(AppComponent singletonComponent, SwitchProviderFactory fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        WebFragment fragment = (WebFragment) callbacks;
        fragment.injector = fragmentComponent.createFactoryMap();
        // Set after injector, so a failing cast here leaves injector assigned and viewModelFactory
        // unchanged.
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
