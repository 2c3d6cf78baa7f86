/*
 * Supplies a CheckCardFragment with an injector map built by the held SwitchProviderFactory and a
 * view-model factory from the AppComponent, both assigned during unregister.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.card.CheckCardFragment;
import app.core.contracts.CallbackUnregistrar;

public final class CheckCardFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory dependencies;

  public CheckCardFragmentInjector(AppComponent component, SwitchProviderFactory dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    CheckCardFragment typedTarget = (CheckCardFragment) fragment;
    typedTarget.injector = dependencies.createFactoryMap();
    // The provider's result is cast at runtime; a value that is not a ViewModelProvider.Factory
    // throws ClassCastException.
    typedTarget.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
