/*
 * Populates a NotificationsSettingsDialog from a SwitchProviderFactory and the app component,
 * matching FactoryInjectorD in fields, types and body line for line.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.notifications.NotificationsSettingsDialog;

public final class FactoryInjectorL implements CallbackUnregistrar {
  public final AppComponent component;
  public final SwitchProviderFactory provider;

  public FactoryInjectorL(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    final NotificationsSettingsDialog fragment = (NotificationsSettingsDialog) callbacks;
    fragment.injector = this.provider.createFactoryMap();
    // If get() returns something that is not a ViewModelProvider.Factory, ClassCastException is
    // thrown after injector has been set.
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
