/*
 * Sets a FaqFragment's injector by calling ActivityComponent.createInjectorMap on every
 * unregister, and sets its viewModelProvider field from the AppComponent's mapInjectorMap
 * provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.faq.FaqFragment;

public final class ToolbarInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final ActivityComponent resolver;

    public ToolbarInjector(AppComponent factory, ActivityComponent resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // A target that is not a FaqFragment throws ClassCastException here.
        FaqFragment t = (FaqFragment) target;
        t.injector = resolver.createInjectorMap();
        t.viewModelProvider = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
