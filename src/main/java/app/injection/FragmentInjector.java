/*
 * Populates a FeedbackFragment on unregister, assigning the injector from the
 * SwitchProviderFactory and the fragment's factory field from the provider held by
 * AppComponent.mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.comments.FeedbackFragment;
import app.core.contracts.CallbackUnregistrar;

public final class FragmentInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public FragmentInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        FeedbackFragment t = (FeedbackFragment) target;
        t.injector = resolver.createFactoryMap();
        // The provider's result is cast to ViewModelProvider.Factory; an object of another type
        // throws ClassCastException here, after injector has already been set.
        t.factory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
