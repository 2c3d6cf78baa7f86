/*
 * Fills a ShareFragment. SwitchProviderFactory.createFactoryMap supplies injector, and the
 * AppComponent's mapInjectorMap provider supplies viewModelFactory, cast to
 * ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.share.ShareFragment;

public final class ShareFragmentInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public ShareFragmentInjector(AppComponent appComponent, SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // The cast comes first, so a holder of another type throws before the fragment is touched.
        ShareFragment fragment = (ShareFragment) holder;
        fragment.injector = activityModule.createFactoryMap();
        // This is assigned after injector, so a failing cast here leaves injector already set.
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
