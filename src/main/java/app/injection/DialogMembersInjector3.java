/*
 * Its unregister method takes a ContactDialogFragment and sets two fields in order, injector
 * before viewModelFactory. It reads both from the two final references passed to the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home.ContactDialogFragment;

/**
 * Fills a ContactDialogFragment's injector and view model factory from the
 * SwitchProviderFactory and the app component.
 */
public final class DialogMembersInjector3 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory switchProviderFactory;

    public DialogMembersInjector3(AppComponent appComponent, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent;
        this.switchProviderFactory = switchProviderFactory;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Any other callbacks type throws ClassCastException here, before a field is written.
        ContactDialogFragment contactDialogFragment = (ContactDialogFragment) componentCallbacks;
        contactDialogFragment.injector = this.switchProviderFactory.createFactoryMap();
        // If the mapInjectorMap provider returns something other than a ViewModelProvider.Factory,
        // this cast throws, leaving injector set and viewModelFactory unchanged.
        contactDialogFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
