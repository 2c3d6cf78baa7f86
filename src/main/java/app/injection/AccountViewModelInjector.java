/*
 * Fills the two injected fields of an ArticleDetailFragment: the injector map from the
 * SwitchProviderFactory and the view model factory from the app component's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.articledetail.ArticleDetailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class AccountViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final SwitchProviderFactory provider;

    public AccountViewModelInjector(AppComponent module, SwitchProviderFactory provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Any argument that is not an ArticleDetailFragment fails the first cast, so neither field is
     * written. If only the second cast fails, injector is already set.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((ArticleDetailFragment) activity).injector = provider.createFactoryMap();
        ((ArticleDetailFragment) activity).viewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
