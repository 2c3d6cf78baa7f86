package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.camera.CartFragment;
import app.core.contracts.CallbackUnregistrar;

public final class CartFragmentInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public CartFragmentInjector(AppComponent appComponent, SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        CartFragment fragment = (CartFragment) holder;
        fragment.injector = activityModule.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
