/*
 * Fills an AppRateDialog's injector from the SwitchProviderFactory's createFactoryMap and its
 * viewModelFactory from the AppComponent's mapInjectorMap; StateMembersInjector fills the same
 * dialog type but builds injector from an ActivityComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.rate.AppRateDialog;

public final class WorkerMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public WorkerMembersInjector(AppComponent appComponent,
                                 SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        AppRateDialog appRateDialog = (AppRateDialog) componentCallbacks;
        // If createFactoryMap throws, the dialog keeps both fields as they were, because nothing
        // is assigned before this call returns.
        appRateDialog.injector = module.createFactoryMap();
        appRateDialog.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
