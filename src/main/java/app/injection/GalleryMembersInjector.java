package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.upload.NewsFragment;

public final class GalleryMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;

    public final SwitchProviderFactory module;

    public GalleryMembersInjector(
            AppComponent component,
            SwitchProviderFactory module
    ) {
        this.component = component;
        this.module = module;
    }

    /**
     * Fills the two fields in a fixed order. A failure in the provider or in the Factory cast
     * leaves injector already assigned. A null target fails at the first field write.
     */
    @Override
    public void unregister(ComponentCallbacks target) {
        NewsFragment newsFragment =
                (NewsFragment) target;
        newsFragment.injector = module.createFactoryMap();
        newsFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
