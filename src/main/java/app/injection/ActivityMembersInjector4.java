/*
 * Injects a GroupsFragment handed over as ComponentCallbacks. Its injector field receives
 * SwitchProviderFactory.createFactoryMap(), and its viewModelProvider field receives the factory
 * from AppComponent.mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import groups.GroupsFragment;

public final class ActivityMembersInjector4 implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory provider;

  public ActivityMembersInjector4(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * GroupsFragment only. A null callbacks passes the cast and then throws NullPointerException
   * when injector is assigned.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    GroupsFragment instance = (GroupsFragment) callbacks;
    instance.injector = provider.createFactoryMap();
    // The target field here is viewModelProvider, not viewModelFactory as in the
    // ActivityMembersInjector classes. It is written after injector, so a failing get() leaves
    // injector set.
    instance.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
