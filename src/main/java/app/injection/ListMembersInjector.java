/*
 * Injects a SpecialsFragment handed to unregister, with injector from
 * MainComponentInjector.buildInjector and then viewModelFactory from AppComponent's
 * mapInjectorMap; any other argument type throws ClassCastException at the cast.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.specials.SpecialsFragment;

public final class ListMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final MainComponentInjector mainComponentInjector;

  public ListMembersInjector(
      AppComponent appComponent, MainComponentInjector mainComponentInjector) {
    this.appComponent = appComponent;
    this.mainComponentInjector = mainComponentInjector;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    SpecialsFragment specialsFragment = (SpecialsFragment) callbacks;
    injectMembers(specialsFragment);
  }

  private void injectMembers(SpecialsFragment specialsFragment) {
    // Set first; a failing cast on the next line leaves this the only field written.
    specialsFragment.injector = mainComponentInjector.buildInjector();
    specialsFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
