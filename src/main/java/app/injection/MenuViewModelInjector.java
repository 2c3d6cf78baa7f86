/*
 * Fills a LeaveReviewFragment, whose factory field is named viewModelProvider, using
 * createFactoryMap for the injector and mapInjectorMap from the app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.leavereview.ui.LeaveReviewFragment;

public final class MenuViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public MenuViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The first cast rejects any non-LeaveReviewFragment before a write. Because injector is
     * assigned first, a failed factory cast leaves it set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((LeaveReviewFragment) activity).injector = provider.createFactoryMap();
        ((LeaveReviewFragment) activity).viewModelProvider = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
