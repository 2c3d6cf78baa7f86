/*
 * Injects an OrderSuccessFragment passed to unregister. Injector comes from the
 * MainComponentInjector's buildInjector, and viewModelProvider comes from the AppComponent's
 * mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.banner.OrderSuccessFragment;
import app.core.contracts.CallbackUnregistrar;

public final class OrderSuccessFragmentMainInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final MainComponentInjector viewModelComponent;

    public OrderSuccessFragmentMainInjector(AppComponent singletonComponent, MainComponentInjector viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Only OrderSuccessFragment instances pass this cast; anything else throws
        // ClassCastException before buildInjector runs, so no injector is created for it.
        OrderSuccessFragment fragment = (OrderSuccessFragment) callbacks;
        fragment.injector = viewModelComponent.buildInjector();
        fragment.viewModelProvider = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
