/*
 * When unregister is called, it fills a ConfirmCodeFragment: injector comes from
 * MainComponentInjector.buildInjector, and viewModelFactory comes from the app component's
 * mapInjectorMap provider, cast to ViewModelProvider.Factory. Both collaborators are final and set
 * once by the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.chat2.ConfirmCodeFragment;
import app.core.contracts.CallbackUnregistrar;

public final class DelegateMembersInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector mainComponentInjector;

    public DelegateMembersInjector(AppComponent appComponent, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent;
        this.mainComponentInjector = mainComponentInjector;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Any other callbacks type fails this cast with ClassCastException, so neither field
        // changes.
        ConfirmCodeFragment confirmCodeFragment = (ConfirmCodeFragment) componentCallbacks;
        confirmCodeFragment.injector = this.mainComponentInjector.buildInjector();
        confirmCodeFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
