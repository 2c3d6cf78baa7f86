/*
 * Makes the same two assignments on an OrderSuccessFragment as OrderSuccessFragmentInjector: a
 * createFactoryMap result into injector, then the mapInjectorMap provider's result into
 * viewModelProvider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.banner.OrderSuccessFragment;
import app.core.contracts.CallbackUnregistrar;

public final class OrderSuccessFragmentInjector2 implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public OrderSuccessFragmentInjector2(AppComponent appComponent, SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // The holder must be an OrderSuccessFragment; otherwise the cast throws and no field
        // changes.
        OrderSuccessFragment fragment = (OrderSuccessFragment) holder;
        fragment.injector = activityModule.createFactoryMap();
        fragment.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
