package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.addcard.AddCardFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Injects an app.addcard.AddCardFragment (ComponentInjectorFactory2 case 11): the injector map from
 * the activity component's createFactoryMap, the view model factory from the app component.
 */
public final class AddCardInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public AddCardInjector(AppComponent component, SwitchProviderFactory module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void unregister(ComponentCallbacks callbacks) {
        AddCardFragment fragment = (AddCardFragment) callbacks;
        fragment.injector = module.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
