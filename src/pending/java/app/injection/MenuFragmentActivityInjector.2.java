package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home.MenuFragment;

public final class MenuFragmentActivityInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final ActivityComponent fragmentModule;

    public MenuFragmentActivityInjector(AppComponent appComponent, ActivityComponent fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        MenuFragment fragment = (MenuFragment) holder;
        fragment.injectorMap = fragmentModule.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
