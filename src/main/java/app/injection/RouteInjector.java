/*
 * Fills a BannerItemsDialog exactly as BannerItemsDialogInjector does: a createFactoryMap result
 * goes into injector, then the mapInjectorMap provider's object goes into viewModelProvider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bannerdialog.BannerItemsDialog;
import app.core.contracts.CallbackUnregistrar;

public final class RouteInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public RouteInjector(AppComponent appComponent,
                         SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // The holder must be a BannerItemsDialog, or ClassCastException is thrown before any field
        // is set.
        BannerItemsDialog fragment = (BannerItemsDialog) holder;
        fragment.injector = activityModule.createFactoryMap();
        fragment.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
