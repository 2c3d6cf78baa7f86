/*
 * Fills a MenuFragment's injector from the SwitchProviderFactory and its viewModelFactory from the
 * AppComponent whenever unregister runs; MenuFragmentActivityInjector does exactly the same.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home.MenuFragment;

public final class MenuFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public MenuFragmentInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException if the callbacks object is not a MenuFragment, before either
        // field is written.
        MenuFragment menuFragment = (MenuFragment) componentCallbacks;
        menuFragment.injector = this.activityComponent.createFactoryMap();
        menuFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
