/*
 * Populates a NotificationsFragment, setting injector from SwitchProviderFactory.createFactoryMap
 * and viewModelFactory from the app component's mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.notifications.NotificationsFragment;

public final class FactoryInjectorJ implements CallbackUnregistrar {
  public final AppComponent component;
  public final SwitchProviderFactory provider;

  public FactoryInjectorJ(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // A mismatched argument throws ClassCastException before either field is assigned; after the
    // cast, injector is set before viewModelFactory.
    final NotificationsFragment fragment = (NotificationsFragment) callbacks;
    fragment.injector = this.provider.createFactoryMap();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
