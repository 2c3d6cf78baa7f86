/*
 * Pairs with SeldeNexDialogDependencyInjector: the two write the same SeldeNexDialog fields and
 * differ only in where the injector value comes from.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.seldenex.SeldeNexDialog;
import app.core.contracts.CallbackUnregistrar;

/**
 * Sets a SeldeNexDialog's injector map from the ActivityComponent and its view model factory from
 * the app component.
 */
public final class SeldeNexDialogInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    /**
     * Only createInjectorMap is called on it, once per unregister.
     */
    public final ActivityComponent dependencyProvider;

    public SeldeNexDialogInjector(AppComponent appComponent2, ActivityComponent activityComponent) {
        this.appComponent = appComponent2;
        this.dependencyProvider = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // An argument that is not a SeldeNexDialog throws ClassCastException, and both fields keep
        // their earlier values.
        SeldeNexDialog seldeNexDialog = (SeldeNexDialog) componentCallbacks;
        seldeNexDialog.injector = this.dependencyProvider.createInjectorMap();
        // The dialog's field is named viewModelProvider and receives the
        // ViewModelProvider.Factory.
        seldeNexDialog.viewModelProvider = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
