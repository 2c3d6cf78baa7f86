/*
 * Populates a CancelOrderFragment, taking injector from MainComponentInjector.buildInjector and
 * viewModelFactory from the app component's mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.cart2.CancelOrderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class FactoryInjectorP implements CallbackUnregistrar {
  public final AppComponent component;
  public final MainComponentInjector provider;

  public FactoryInjectorP(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // The cast fails with ClassCastException for any other type, so nothing is assigned.
    final CancelOrderFragment fragment = (CancelOrderFragment) callbacks;
    fragment.injector = this.provider.buildInjector();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
