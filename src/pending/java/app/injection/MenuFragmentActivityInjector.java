/*
 * Sets a MenuFragment's injector and viewModelFactory each time unregister runs, taking them from
 * the SwitchProviderFactory and the AppComponent; MenuFragmentInjector has identical code.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home.MenuFragment;

public final class MenuFragmentActivityInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public MenuFragmentActivityInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException if the callbacks object is not a MenuFragment, and nothing is
        // assigned then.
        MenuFragment menuFragment = (MenuFragment) componentCallbacks;
        menuFragment.injector = this.activityComponent.createFactoryMap();
        // Overwrites any earlier value, so calling unregister twice leaves the results of the
        // second call.
        menuFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
