/*
 * Injects a GroupsFragment handed to unregister, with injector from
 * ActivityComponent.createInjectorMap and the view model factory from AppComponent; other argument
 * types throw ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import groups.GroupsFragment;

public final class ViewMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ViewMembersInjector(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    GroupsFragment groupsFragment = (GroupsFragment) callbacks;
    injectMembers(groupsFragment);
  }

  private void injectMembers(GroupsFragment groupsFragment) {
    // Builds a new 87-entry dispatcher each time; GroupsFragment itself is keyed there to
    // sharedFactory28.
    groupsFragment.injector = activityComponent.createInjectorMap();
    // Stored in viewModelProvider, which is GroupsFragment's name for the Factory.
    groupsFragment.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
