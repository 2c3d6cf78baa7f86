/*
 * Fills a NewsFragment's injector from the SwitchProviderFactory's createFactoryMap and its
 * viewModelFactory from the app component's mapInjectorMap provider, by assigning both fields.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.upload.NewsFragment;

public final class FactoryInjectorB implements CallbackUnregistrar {
  public final AppComponent component;
  public final SwitchProviderFactory provider;

  public FactoryInjectorB(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // Passing anything other than a NewsFragment throws ClassCastException here, before either
    // field is touched.
    final NewsFragment fragment = (NewsFragment) callbacks;
    fragment.injector = this.provider.createFactoryMap();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
