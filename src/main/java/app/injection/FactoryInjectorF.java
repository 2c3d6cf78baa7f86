/*
 * Populates a ConfirmCodeFragment's injector from SwitchProviderFactory.createFactoryMap and its
 * viewModelFactory from the app component's mapInjectorMap, keeping no state beyond the two
 * constructor arguments.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.chat2.ConfirmCodeFragment;

public final class FactoryInjectorF implements CallbackUnregistrar {
  public final AppComponent component;
  public final SwitchProviderFactory provider;

  public FactoryInjectorF(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // Any argument that is not a ConfirmCodeFragment throws ClassCastException, and neither field
    // is assigned.
    final ConfirmCodeFragment fragment = (ConfirmCodeFragment) callbacks;
    fragment.injector = this.provider.createFactoryMap();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
