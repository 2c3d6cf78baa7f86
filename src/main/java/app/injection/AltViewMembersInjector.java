/*
 * Injects a GroupsFragment passed to unregister, taking its injector from
 * MainComponentInjector.buildInjector and its view model factory from AppComponent; other argument
 * types throw ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import groups.GroupsFragment;

public final class AltViewMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final MainComponentInjector mainComponentInjector;

  public AltViewMembersInjector(
      AppComponent appComponent, MainComponentInjector mainComponentInjector) {
    this.appComponent = appComponent;
    this.mainComponentInjector = mainComponentInjector;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    GroupsFragment groupsFragment = (GroupsFragment) callbacks;
    injectMembers(groupsFragment);
  }

  private void injectMembers(GroupsFragment groupsFragment) {
    groupsFragment.injector = mainComponentInjector.buildInjector();
    // GroupsFragment's field is named viewModelProvider, yet it gets the same mapInjectorMap value
    // that other fragments store as viewModelFactory.
    groupsFragment.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
