/*
 * Whenever unregister runs, it gives a SeasonalDetailFragment an injector from the
 * SwitchProviderFactory's createFactoryMap and a viewModelFactory from the app component's
 * mapInjectorMap provider. The class keeps only those two final references, set by the
 * constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.filter.SeasonalDetailFragment;

public final class ReceiverMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory switchProviderFactory;

    public ReceiverMembersInjector2(AppComponent appComponent, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent;
        this.switchProviderFactory = switchProviderFactory;
    }

    /**
     * Throws ClassCastException for other types. Each call replaces injector and
     * viewModelFactory with freshly fetched values.
     */
    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        SeasonalDetailFragment seasonalDetailFragment = (SeasonalDetailFragment) componentCallbacks;
        seasonalDetailFragment.injector = this.switchProviderFactory.createFactoryMap();
        // This is assigned after injector, so a ClassCastException from this cast leaves the
        // injector already updated.
        seasonalDetailFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
