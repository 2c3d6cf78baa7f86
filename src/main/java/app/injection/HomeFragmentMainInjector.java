/*
 * Fills a HomeFragment from a MainComponentInjector rather than a SwitchProviderFactory.
 * buildInjector supplies the injector field, and the AppComponent's mapInjectorMap supplies
 * viewModelFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home2.HomeFragment;

public final class HomeFragmentMainInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final MainComponentInjector fragmentModule;

    public HomeFragmentMainInjector(AppComponent appComponent, MainComponentInjector fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // The cast comes first, so a wrong holder type throws before either field is assigned.
        HomeFragment fragment = (HomeFragment) holder;
        fragment.injector = fragmentModule.buildInjector();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
