/*
 * Fills a SeasonalDetailFragment's injector from the SwitchProviderFactory's createFactoryMap and
 * its viewModelFactory from the AppComponent; case 28 of SwitchInjectorFactory2 pairs the same
 * fragment type with ViewModelFieldInjector8 instead.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.filter.SeasonalDetailFragment;

public final class ViewMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public ViewMembersInjector2(AppComponent appComponent,
                                SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // A target of another type throws ClassCastException here, before createFactoryMap is
        // called.
        SeasonalDetailFragment seasonalDetailFragment = (SeasonalDetailFragment) componentCallbacks;
        seasonalDetailFragment.injector = module.createFactoryMap();
        seasonalDetailFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
