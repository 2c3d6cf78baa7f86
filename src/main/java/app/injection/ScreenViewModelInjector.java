package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.camera.CartFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ScreenViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final MainComponentInjector provider;

    public ScreenViewModelInjector(AppComponent module, MainComponentInjector provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The object must be a CartFragment, or the first cast throws and neither field is written.
     * injector is built by buildInjector.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((CartFragment) activity).injector = provider.buildInjector();
        ((CartFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
