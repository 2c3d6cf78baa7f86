/*
 * Fills a BannerItemsDialog's two injectable fields. The injector field gets a map from
 * SwitchProviderFactory.createFactoryMap, and viewModelProvider gets the AppComponent's
 * mapInjectorMap result, cast to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bannerdialog.BannerItemsDialog;
import app.core.contracts.CallbackUnregistrar;

public final class BannerItemsDialogInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public BannerItemsDialogInjector(AppComponent appComponent, SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // The holder must be a BannerItemsDialog; any other type throws ClassCastException before
        // either field is set.
        BannerItemsDialog fragment = (BannerItemsDialog) holder;
        fragment.injector = activityModule.createFactoryMap();
        fragment.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
