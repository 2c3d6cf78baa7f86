/*
 * Populates a FaqFeedbackFragment through a SwitchProviderFactory: createFactoryMap fills injector
 * and the app component's mapInjectorMap fills viewModelProvider. FactoryInjectorQ fills the same
 * fields from an ActivityComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.sync.FaqFeedbackFragment;

public final class FactoryInjectorG implements CallbackUnregistrar {
  public final AppComponent component;
  public final SwitchProviderFactory provider;

  public FactoryInjectorG(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    final FaqFeedbackFragment fragment = (FaqFeedbackFragment) callbacks;
    fragment.injector = this.provider.createFactoryMap();
    // This fragment type stores the factory in viewModelProvider, not viewModelFactory.
    fragment.viewModelProvider = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
