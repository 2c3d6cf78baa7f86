/*
 * Fills an app.items2.ItemsFragment with a TaggedDispatcher from
 * SwitchProviderFactory.createFactoryMap and a view-model factory from
 * AppComponent.mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items2.ItemsFragment;

public final class UserCallbackInjector implements CallbackUnregistrar {
  public final SwitchProviderFactory valueProvider;

  public final AppComponent appComponent;

  public UserCallbackInjector(AppComponent appComponent, SwitchProviderFactory valueProvider) {
    this.appComponent = appComponent;
    this.valueProvider = valueProvider;
  }

  @Override
  public void unregister(ComponentCallbacks target) {
    // This is the ItemsFragment imported from app.items2, which the factory map keys to provider5;
    // the app.items.viewmodel class of the same simple name is a different target.
    ItemsFragment targetEntity = (ItemsFragment) target;
    targetEntity.injector = valueProvider.createFactoryMap();
    targetEntity.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
