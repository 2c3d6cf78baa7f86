package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.pelnetia.PelneTiaFragment;

/**
 * Injects a PelneTiaFragment from the activity component's injector map; FactoryInjectorI
 * injects the same type from a MainComponentInjector. Other types throw ClassCastException.
 */
public final class FactoryInjectorA implements CallbackUnregistrar {
  public final AppComponent component;
  public final ActivityComponent provider;

  public FactoryInjectorA(AppComponent component, ActivityComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    final PelneTiaFragment fragment = (PelneTiaFragment) callbacks;
    fragment.injector = this.provider.createInjectorMap();
    fragment.viewModelProvider = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
