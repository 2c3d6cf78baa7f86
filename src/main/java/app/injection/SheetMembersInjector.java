/*
 * Injects a ConfirmEmailFragment handed to unregister, with injector from
 * ActivityComponent.createInjectorMap and viewModelFactory from AppComponent; other argument types
 * throw ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.confirmemail.ConfirmEmailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class SheetMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public SheetMembersInjector(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    ConfirmEmailFragment confirmEmailFragment = (ConfirmEmailFragment) callbacks;
    injectMembers(confirmEmailFragment);
  }

  private void injectMembers(ConfirmEmailFragment confirmEmailFragment) {
    // Builds a new dispatcher per injection; its ConfirmEmailFragment entry is sharedFactory22,
    // the ScopedSwitchProvider with id 22.
    confirmEmailFragment.injector = activityComponent.createInjectorMap();
    // Set after injector, so a failing cast leaves injector as the only field assigned.
    confirmEmailFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
