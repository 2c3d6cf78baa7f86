/*
 * Populates a ScanFragment's injector from ActivityComponent.createInjectorMap and its
 * viewModelFactory from the app component's mapInjectorMap. InjectorSwitchA returns this class for
 * kind 0 after checking that the fragment is a ScanFragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.cart.actions.ScanFragment;
import app.core.contracts.CallbackUnregistrar;

public final class FactoryInjectorM implements CallbackUnregistrar {
  public final AppComponent component;
  public final ActivityComponent provider;

  public FactoryInjectorM(AppComponent component, ActivityComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // Other types throw ClassCastException here.
    final ScanFragment fragment = (ScanFragment) callbacks;
    fragment.injector = this.provider.createInjectorMap();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
