/*
 * Injects an ArticleDetailFragment with an injector from the SwitchProviderFactory and a
 * view-model factory from AppComponent.mapInjectorMap; OkhttpInjectorB does the same for that
 * fragment but draws the injector from an ActivityComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.articledetail.ArticleDetailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class OkhttpInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final SwitchProviderFactory resolver;

    public OkhttpInjector(AppComponent factory, SwitchProviderFactory resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // A target that is not an ArticleDetailFragment throws ClassCastException.
        ArticleDetailFragment t = (ArticleDetailFragment) target;
        t.injector = resolver.createFactoryMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
