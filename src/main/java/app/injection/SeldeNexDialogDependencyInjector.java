package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.seldenex.SeldeNexDialog;
import app.core.contracts.CallbackUnregistrar;

/**
 * Same job as SeldeNexDialogInjector, but the injector comes from
 * MainComponentInjector.buildInjector instead of an ActivityComponent.
 */
public final class SeldeNexDialogDependencyInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector dependencyProvider;

    public SeldeNexDialogDependencyInjector(AppComponent appComponent2, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent2;
        this.dependencyProvider = mainComponentInjector;
    }

    /**
     * An argument that is not a SeldeNexDialog throws ClassCastException. Both fields are
     * replaced on each call.
     */
    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        SeldeNexDialog seldeNexDialog = (SeldeNexDialog) componentCallbacks;
        seldeNexDialog.injector = this.dependencyProvider.buildInjector();
        seldeNexDialog.viewModelProvider = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
