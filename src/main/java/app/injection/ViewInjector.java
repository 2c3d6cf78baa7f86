/*
 * Completes injection of a NewsDetailFragment, pairing an injector from the ActivityComponent with
 * the view-model factory held by AppComponent.mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.newsdetail.NewsDetailFragment;

public final class ViewInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final ActivityComponent resolver;

    public ViewInjector(AppComponent factory, ActivityComponent resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Only a NewsDetailFragment is accepted. Unlike DialogInjector, this class takes the
        // injector from ActivityComponent.createInjectorMap on each call.
        NewsDetailFragment t = (NewsDetailFragment) target;
        t.injector = resolver.createInjectorMap();
        // Runs after the injector is assigned; if the provider yields something other than a
        // ViewModelProvider.Factory, the cast throws and the fragment keeps the new injector but
        // gets no factory.
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
