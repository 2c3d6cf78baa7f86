/*
 * Fills a PelneTiaFragment's injector and viewModelProvider fields from two collaborators, held in
 * final fields that the constructor sets once.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.pelnetia.PelneTiaFragment;

/**
 * Injects a PelneTiaFragment via MainComponentInjector.buildInjector; FactoryInjectorA injects
 * the same type from an ActivityComponent. Other types throw ClassCastException.
 */
public final class FactoryInjectorI implements CallbackUnregistrar {
  public final AppComponent component;
  /**
   * Supplies the injector through buildInjector, where sibling classes call createInjectorMap or
   * createFactoryMap.
   */
  public final MainComponentInjector provider;

  public FactoryInjectorI(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    final PelneTiaFragment fragment = (PelneTiaFragment) callbacks;
    fragment.injector = this.provider.buildInjector();
    // Runs only after the injector assignment, so a failing get() or cast leaves injector already
    // replaced.
    fragment.viewModelProvider = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
