package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.newsdetail.NewsDetailFragment;

public final class PickerViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public PickerViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Requires a NewsDetailFragment. A different type fails the first cast with neither field set.
     * injector comes from createFactoryMap.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((NewsDetailFragment) activity).injector = provider.createFactoryMap();
        ((NewsDetailFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
