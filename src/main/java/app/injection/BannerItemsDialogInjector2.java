/*
 * Fills a BannerItemsDialog's injector map from the activity component and its viewModelProvider
 * field from the app component's provider, each time unregister runs.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bannerdialog.BannerItemsDialog;
import app.core.contracts.CallbackUnregistrar;

public final class BannerItemsDialogInjector2 implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public BannerItemsDialogInjector2(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Callbacks that are not a BannerItemsDialog throw ClassCastException here.
        BannerItemsDialog fragment = (BannerItemsDialog) callbacks;
        fragment.injector = activityComponent.createInjectorMap();
        // The provider is asked on every call; a result that is not a ViewModelProvider.Factory
        // fails the cast.
        fragment.viewModelProvider = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
