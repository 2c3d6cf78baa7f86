package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import addcard.AddCardFragment;

public final class ListViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final MainComponentInjector provider;

    public ListViewModelInjector(AppComponent module, MainComponentInjector provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Requires an addcard.AddCardFragment (ComponentInjectorFactory case 0). A different type throws at the first cast, before either field
     * is written. The map is built by buildInjector.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((AddCardFragment) activity).injector = provider.buildInjector();
        ((AddCardFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
