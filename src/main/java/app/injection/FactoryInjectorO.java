/*
 * Populates a CheckCardFragment: injector comes from ActivityComponent.createInjectorMap, and
 * viewModelFactory from the app component's mapInjectorMap provider, cast to
 * ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.card.CheckCardFragment;
import app.core.contracts.CallbackUnregistrar;

public final class FactoryInjectorO implements CallbackUnregistrar {
  public final AppComponent component;
  public final ActivityComponent provider;

  public FactoryInjectorO(AppComponent component, ActivityComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // Mismatched types throw ClassCastException before either assignment; once the cast passes,
    // injector is set before viewModelFactory.
    final CheckCardFragment fragment = (CheckCardFragment) callbacks;
    fragment.injector = this.provider.createInjectorMap();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
