/*
 * Injects a CancelOrderFragment: on unregister the argument is cast, its injector comes from the
 * ActivityComponent's createInjectorMap() and its view-model factory from the AppComponent's
 * mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.cart2.CancelOrderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class CancelOrderFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final ActivityComponent dependencies;

  public CancelOrderFragmentInjector(AppComponent component, ActivityComponent dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    // Fails with ClassCastException before writing any field if the receiver is not a
    // CancelOrderFragment.
    CancelOrderFragment typedTarget = (CancelOrderFragment) fragment;
    typedTarget.injector = dependencies.createInjectorMap();
    typedTarget.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
