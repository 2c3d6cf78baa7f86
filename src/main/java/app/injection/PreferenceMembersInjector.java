/*
 * Each time unregister runs, it sets a ReferralCodeFragment's injector from
 * SwitchProviderFactory.createFactoryMap and its viewModelFactory from the app component's
 * mapInjectorMap provider. Both sources are final fields set in the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.referral.ReferralCodeFragment;

public final class PreferenceMembersInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory switchProviderFactory;

    public PreferenceMembersInjector(AppComponent appComponent, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent;
        this.switchProviderFactory = switchProviderFactory;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // A callbacks object of another type throws ClassCastException here, so no field is
        // written.
        ReferralCodeFragment referralCodeFragment = (ReferralCodeFragment) componentCallbacks;
        referralCodeFragment.injector = this.switchProviderFactory.createFactoryMap();
        referralCodeFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
