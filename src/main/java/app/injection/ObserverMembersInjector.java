/*
 * Assigns a SpecialDetailsFragment's injector from the SwitchProviderFactory's createFactoryMap
 * and its viewModelFactory from the AppComponent; the default branch of SwitchInjectorFactory2
 * pairs the same fragment type with a different injector class.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.binding.SpecialDetailsFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ObserverMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public ObserverMembersInjector(AppComponent appComponent,
                                   SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // The cast comes first, so a mismatched target throws ClassCastException before
        // createFactoryMap is called.
        SpecialDetailsFragment specialDetailsFragment = (SpecialDetailsFragment) componentCallbacks;
        specialDetailsFragment.injector = module.createFactoryMap();
        specialDetailsFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
