/*
 * Injects an ArticleDetailFragment, taking the injector from ActivityComponent.createInjectorMap
 * rather than a SwitchProviderFactory; the view-model factory still comes from the AppComponent's
 * mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.articledetail.ArticleDetailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class OkhttpInjectorB implements CallbackUnregistrar {
    public final AppComponent factory;
    public final ActivityComponent resolver;

    public OkhttpInjectorB(AppComponent factory, ActivityComponent resolver) {
        this.factory = factory;
        this.resolver = resolver;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Throws ClassCastException for any other target type, before either field changes.
        ArticleDetailFragment t = (ArticleDetailFragment) target;
        t.injector = resolver.createInjectorMap();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
