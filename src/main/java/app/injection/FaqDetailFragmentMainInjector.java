/*
 * Sets the injector and viewModelFactory fields of a FaqDetailFragment handed to unregister. The
 * first comes from the MainComponentInjector and the second from the shared AppComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.alerts.FaqDetailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class FaqDetailFragmentMainInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final MainComponentInjector viewModelComponent;

    public FaqDetailFragmentMainInjector(AppComponent singletonComponent, MainComponentInjector viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        FaqDetailFragment fragment = (FaqDetailFragment) callbacks;
        fragment.injector = viewModelComponent.buildInjector();
        // The object from mapInjectorMap.get() must be a ViewModelProvider.Factory or this cast
        // throws, and by this point injector has already been assigned.
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
