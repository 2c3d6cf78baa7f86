/*
 * Fills a HomeFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * viewModelFactory from appComponent.mapInjectorMap; it does the same work as
 * HomeFragmentInjector, which is the one ProviderFactory returns.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home2.HomeFragment;

public final class HomeFragmentActivityInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public HomeFragmentActivityInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for any argument that is not a HomeFragment, before either
        // field is written.
        HomeFragment homeFragment = (HomeFragment) componentCallbacks;
        homeFragment.injector = this.activityComponent.createFactoryMap();
        // Requires a ViewModelProvider.Factory from the provider, or the cast throws.
        homeFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
