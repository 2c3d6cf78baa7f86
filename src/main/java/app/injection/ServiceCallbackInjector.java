/*
 * Fills a ContactDialogFragment's injector with a TaggedDispatcher from
 * SwitchProviderFactory.createFactoryMap and its viewModelFactory from
 * AppComponent.mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home.ContactDialogFragment;

public final class ServiceCallbackInjector implements CallbackUnregistrar {
  public final SwitchProviderFactory valueProvider;

  public final AppComponent appComponent;

  public ServiceCallbackInjector(AppComponent appComponent, SwitchProviderFactory valueProvider) {
    this.appComponent = appComponent;
    this.valueProvider = valueProvider;
  }

  @Override
  public void unregister(ComponentCallbacks target) {
    ContactDialogFragment targetEntity = (ContactDialogFragment) target;
    // createFactoryMap builds a new 87-entry map and dispatcher on each call, so every injected
    // fragment gets its own dispatcher over the same shared providers.
    targetEntity.injector = valueProvider.createFactoryMap();
    targetEntity.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
