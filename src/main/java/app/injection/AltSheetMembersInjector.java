/*
 * Injects a ConfirmEmailFragment given to unregister, with injector from
 * MainComponentInjector.buildInjector and viewModelFactory from AppComponent's mapInjectorMap; an
 * argument of any other type throws ClassCastException at the cast.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.confirmemail.ConfirmEmailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class AltSheetMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final MainComponentInjector mainComponentInjector;

  public AltSheetMembersInjector(
      AppComponent appComponent, MainComponentInjector mainComponentInjector) {
    this.appComponent = appComponent;
    this.mainComponentInjector = mainComponentInjector;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    ConfirmEmailFragment confirmEmailFragment = (ConfirmEmailFragment) callbacks;
    injectMembers(confirmEmailFragment);
  }

  private void injectMembers(ConfirmEmailFragment confirmEmailFragment) {
    // buildInjector is called for each injection, and this class keeps no copy of the result.
    confirmEmailFragment.injector = mainComponentInjector.buildInjector();
    // Casts the app-level provider value; a failure here leaves injector already set.
    confirmEmailFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
