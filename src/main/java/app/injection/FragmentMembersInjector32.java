package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import groups.GroupsFragment;

/**
 * Fills the injected fields of a GroupsFragment.
 */
public final class FragmentMembersInjector32 implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory provider;

  public FragmentMembersInjector32(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Any callbacks type other than GroupsFragment throws ClassCastException before injector is
   * written. Null passes the cast and then throws NullPointerException.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    GroupsFragment instance = (GroupsFragment) callbacks;
    instance.injector = provider.createFactoryMap();
    instance.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
