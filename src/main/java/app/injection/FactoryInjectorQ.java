/*
 * Populates a FaqFeedbackFragment from an ActivityComponent: createInjectorMap fills injector and
 * mapInjectorMap fills viewModelProvider. FactoryInjectorG fills the same fields through a
 * SwitchProviderFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.sync.FaqFeedbackFragment;

public final class FactoryInjectorQ implements CallbackUnregistrar {
  public final AppComponent component;
  public final ActivityComponent provider;

  public FactoryInjectorQ(AppComponent component, ActivityComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    final FaqFeedbackFragment fragment = (FaqFeedbackFragment) callbacks;
    fragment.injector = this.provider.createInjectorMap();
    // As in FactoryInjectorG, this fragment's factory field is named viewModelProvider.
    fragment.viewModelProvider = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
