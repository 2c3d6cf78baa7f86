/*
 * Completes a ProfileEditFragment's injection: unregister casts the argument, takes a factory map
 * from the held SwitchProviderFactory and the view-model factory from the AppComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.profile.ProfileEditFragment;

public final class ProfileEditFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory dependencies;

  public ProfileEditFragmentInjector(AppComponent component, SwitchProviderFactory dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    // Passing any other ComponentCallbacks ends in ClassCastException, leaving both fields unset.
    ProfileEditFragment typedTarget = (ProfileEditFragment) fragment;
    typedTarget.injector = dependencies.createFactoryMap();
    typedTarget.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
