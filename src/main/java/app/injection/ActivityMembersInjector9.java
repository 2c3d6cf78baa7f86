/*
 * Injects a NotificationsSettingsDialog handed over as ComponentCallbacks. injector is set from
 * MainComponentInjector.buildInjector, and viewModelFactory from AppComponent.mapInjectorMap cast
 * to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.notifications.NotificationsSettingsDialog;

public final class ActivityMembersInjector9 implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector provider;

  /**
   * Stores both references without checks, so a null one fails only when unregister runs.
   */
  public ActivityMembersInjector9(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Accepts only a NotificationsSettingsDialog. Each call rebuilds injector through
   * buildInjector, replacing any earlier value.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    NotificationsSettingsDialog instance = (NotificationsSettingsDialog) callbacks;
    instance.injector = provider.buildInjector();
    // A value of another type from get() throws ClassCastException after injector is already
    // replaced.
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
