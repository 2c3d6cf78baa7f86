/*
 * Fills a MenuFragment. The MainComponentInjector's buildInjector supplies injector, and the
 * AppComponent's mapInjectorMap supplies viewModelFactory, cast to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home.MenuFragment;

public final class MenuFragmentMainInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final MainComponentInjector fragmentModule;

    public MenuFragmentMainInjector(AppComponent appComponent, MainComponentInjector fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        MenuFragment fragment = (MenuFragment) holder;
        // Injector is assigned before the factory, so a failing cast on the next line leaves
        // injector already set.
        fragment.injector = fragmentModule.buildInjector();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
