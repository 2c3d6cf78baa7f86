/*
 * Injects a FaqFeedbackFragment through unregister: the injector comes from the
 * SwitchProviderFactory's createFactoryMap() and the view-model factory from the AppComponent's
 * mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.sync.FaqFeedbackFragment;

public final class FaqFeedbackFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory dependencies;

  public FaqFeedbackFragmentInjector(AppComponent component, SwitchProviderFactory dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    FaqFeedbackFragment typedTarget = (FaqFeedbackFragment) fragment;
    typedTarget.injector = dependencies.createFactoryMap();
    // This fragment names the field viewModelProvider, but it receives the same
    // ViewModelProvider.Factory value the other injectors here store in viewModelFactory.
    typedTarget.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
