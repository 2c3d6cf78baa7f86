/*
 * Fills a SeasonalFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * viewModelProvider field from appComponent.mapInjectorMap on each unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.legal.SeasonalFragment;

public final class SeasonalFragmentActivityInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public SeasonalFragmentActivityInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for any argument that is not a SeasonalFragment, before either
        // field is set.
        SeasonalFragment seasonalFragment = (SeasonalFragment) componentCallbacks;
        seasonalFragment.injector = this.activityComponent.createFactoryMap();
        // The target field is viewModelProvider, not the viewModelFactory used by most sibling
        // injectors, but it still receives the ViewModelProvider.Factory.
        seasonalFragment.viewModelProvider = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
