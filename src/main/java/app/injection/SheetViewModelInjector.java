/*
 * Fills a LeaveReviewFragment, setting injector from SwitchProviderFactory.createFactoryMap and
 * the viewModelProvider field from mapInjectorMap on the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.leavereview.ui.LeaveReviewFragment;

public final class SheetViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public SheetViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The first cast rejects any non-LeaveReviewFragment before a write. If mapInjectorMap holds
     * no ViewModelProvider.Factory, the throw comes after injector is set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((LeaveReviewFragment) activity).injector = provider.createFactoryMap();
        ((LeaveReviewFragment) activity).viewModelProvider = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
