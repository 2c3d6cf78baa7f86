/*
 * Completes injection for one fragment type through unregister. The constructor only stores its
 * two collaborators, and each call goes back to them instead of caching a previous result.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.search2.ArticlesFragment;

/**
 * Fills an ArticlesFragment. injector comes from the SwitchProviderFactory's createFactoryMap
 * and viewModelFactory from the app component.
 */
public final class PagerMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public PagerMembersInjector(AppComponent appComponent,
                                SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        ArticlesFragment articlesFragment = (ArticlesFragment) componentCallbacks;
        articlesFragment.injector = module.createFactoryMap();
        // The provider's result is cast at runtime; if it is not a ViewModelProvider.Factory,
        // ClassCastException is thrown after injector has already been set.
        articlesFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
