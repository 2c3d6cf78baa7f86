/*
 * Fills an AddCardFragment's two dependency fields when unregister is called; ProviderFactory
 * builds one for caseId 0 and passes it its own AppComponent and SwitchProviderFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import addcard.AddCardFragment;
import app.core.contracts.CallbackUnregistrar;

public final class AddCardFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityComponent;

    public AddCardFragmentInjector(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Any other callbacks object throws ClassCastException here, before either field is
        // written.
        AddCardFragment addCardFragment = (AddCardFragment) componentCallbacks;
        addCardFragment.injector = this.activityComponent.createFactoryMap();
        // Fails with ClassCastException unless mapInjectorMap yields a ViewModelProvider.Factory.
        addCardFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
