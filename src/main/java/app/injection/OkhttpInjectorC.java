package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.articledetail.ArticleDetailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class OkhttpInjectorC implements CallbackUnregistrar {
    public final AppComponent factory;
    public final MainComponentInjector component;

    public OkhttpInjectorC(AppComponent factory, MainComponentInjector component) {
        this.factory = factory;
        this.component = component;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Throws ClassCastException unless target is an ArticleDetailFragment. Here the injector
        // comes from MainComponentInjector.buildInjector, while OkhttpInjector and OkhttpInjectorB
        // use other sources.
        ArticleDetailFragment t = (ArticleDetailFragment) target;
        t.injector = component.buildInjector();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
