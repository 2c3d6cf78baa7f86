package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.pelnetia.PelneTiaFragment;

/**
 * The unregister callback is where a PelneTiaFragment receives its factory map and view-model
 * factory. Both fields are assigned on every call.
 */
public final class PelneTiaFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory dependencies;

  public PelneTiaFragmentInjector(AppComponent component, SwitchProviderFactory dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    // Any other ComponentCallbacks throws ClassCastException here, so this injector must only be
    // handed PelneTiaFragment instances.
    PelneTiaFragment typedTarget = (PelneTiaFragment) fragment;
    typedTarget.injector = dependencies.createFactoryMap();
    typedTarget.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
