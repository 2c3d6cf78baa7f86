package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.analogs.AnalogsFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Fills the injected fields of an AnalogsFragment. injector comes from the SwitchProviderFactory
 * module and viewModelFactory from the app component's mapInjectorMap provider.
 */
public final class ViewModelMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public ViewModelMembersInjector(AppComponent appComponent,
                                    SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // Any other callbacks type throws ClassCastException here, before a field is set.
        AnalogsFragment analogsFragment = (AnalogsFragment) componentCallbacks;
        analogsFragment.injector = module.createFactoryMap();
        analogsFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
