package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.reminder.ReminderEditFragment;

/**
 * Fills the injected fields of a ReminderEditFragment.
 */
public final class FragmentMembersInjector7 implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory provider;

  public FragmentMembersInjector7(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * The cast admits only a ReminderEditFragment. injector is set first, so if
   * mapInjectorMap.get() fails, that field is already assigned.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    ReminderEditFragment instance = (ReminderEditFragment) callbacks;
    instance.injector = provider.createFactoryMap();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
