/*
 * Populates an ArticlesFragment: injector comes from the SwitchProviderFactory's createFactoryMap,
 * and viewModelFactory from the app component's mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.search2.ArticlesFragment;

public final class FactoryInjectorE implements CallbackUnregistrar {
  public final AppComponent component;
  public final SwitchProviderFactory provider;

  public FactoryInjectorE(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // The two assignments run in order, so a failure in mapInjectorMap.get() or its cast leaves
    // injector set but viewModelFactory unchanged.
    final ArticlesFragment fragment = (ArticlesFragment) callbacks;
    fragment.injector = this.provider.createFactoryMap();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
