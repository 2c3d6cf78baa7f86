/*
 * Fills a HomeFragment's injector and viewModelFactory; ProviderFactory creates one for caseId 27
 * with its own AppComponent and SwitchProviderFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home2.HomeFragment;

public final class HomeFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public HomeFragmentInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // A callbacks object that is not a HomeFragment throws ClassCastException before either
        // field changes.
        HomeFragment homeFragment = (HomeFragment) componentCallbacks;
        homeFragment.injector = this.activityComponent.createFactoryMap();
        // The cast requires a ViewModelProvider.Factory from the provider.
        homeFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
