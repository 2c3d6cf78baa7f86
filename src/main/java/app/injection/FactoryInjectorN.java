/*
 * Populates an AuthFragment: injector comes from SwitchProviderFactory.createFactoryMap, and
 * viewModelFactory from the app component's mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.auth.fragment.AuthFragment;
import app.core.contracts.CallbackUnregistrar;

public final class FactoryInjectorN implements CallbackUnregistrar {
  public final AppComponent component;
  public final SwitchProviderFactory provider;

  public FactoryInjectorN(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // An argument that is not an AuthFragment throws ClassCastException, and neither field
    // changes.
    final AuthFragment fragment = (AuthFragment) callbacks;
    fragment.injector = this.provider.createFactoryMap();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
