/*
 * Fills a MenuFragment's injected fields when unregister is called. The injector map comes from
 * the activity component it was built with, and the view model factory comes from the app
 * component's mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home.MenuFragment;

public final class MenuFragmentActivityInjector2 implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final ActivityComponent fragmentModule;

    public MenuFragmentActivityInjector2(AppComponent appComponent, ActivityComponent fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // A holder that is not a MenuFragment throws ClassCastException here, before either field
        // is set.
        MenuFragment fragment = (MenuFragment) holder;
        fragment.injector = fragmentModule.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
