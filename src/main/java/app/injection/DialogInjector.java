/*
 * Injects a NewsDetailFragment: the injector is taken from SwitchProviderFactory.createFactoryMap
 * and the view-model factory from the AppComponent's mapInjectorMap provider, both fetched on each
 * unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.newsdetail.NewsDetailFragment;

public final class DialogInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public DialogInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Because the cast comes first, a wrong target type throws ClassCastException before any
        // field is written.
        NewsDetailFragment t = (NewsDetailFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
