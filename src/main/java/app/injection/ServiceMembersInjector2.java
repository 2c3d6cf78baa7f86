/*
 * When unregister runs, it fills an AppRateDialog's injector from
 * MainComponentInjector.buildInjector and its viewModelFactory from the app component's
 * mapInjectorMap provider. ScopedInjectorFactory2 returns this class for id 21.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.rate.AppRateDialog;

public final class ServiceMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector mainComponentInjector;

    public ServiceMembersInjector2(AppComponent appComponent, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent;
        this.mainComponentInjector = mainComponentInjector;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Any argument that is not an AppRateDialog throws ClassCastException before either field
        // is assigned.
        AppRateDialog appRateDialog = (AppRateDialog) componentCallbacks;
        appRateDialog.injector = this.mainComponentInjector.buildInjector();
        appRateDialog.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
