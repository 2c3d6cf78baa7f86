/*
 * Injects a ReminderEditFragment passed as ComponentCallbacks. injector is filled from
 * SwitchProviderFactory.createFactoryMap(), and viewModelFactory from the app component's
 * mapInjectorMap, cast to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.reminder.ReminderEditFragment;

public final class ActivityMembersInjector8 implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory provider;

  /**
   * Keeps both references as given, so a null component or provider fails only inside unregister,
   * with NullPointerException.
   */
  public ActivityMembersInjector8(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * ReminderEditFragment only. injector is written before viewModelFactory, so if
   * mapInjectorMap.get() throws, the helper stays assigned.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    ReminderEditFragment instance = (ReminderEditFragment) callbacks;
    instance.injector = provider.createFactoryMap();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
