/*
 * Fills an AnalogsFragment's two injected fields each time unregister runs, drawing the injector
 * map from the SwitchProviderFactory given at construction and the view-model factory from the
 * shared AppComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.analogs.AnalogsFragment;
import app.core.contracts.CallbackUnregistrar;

public final class AnalogsFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory dependencies;

  public AnalogsFragmentInjector(AppComponent component, SwitchProviderFactory dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    AnalogsFragment typedTarget = (AnalogsFragment) fragment;
    // createFactoryMap() is called on each injection; nothing here caches its result.
    typedTarget.injector = dependencies.createFactoryMap();
    typedTarget.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
