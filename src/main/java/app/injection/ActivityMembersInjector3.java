/*
 * Injects a DeliveryAddressesChooseDialog received as ComponentCallbacks, writing its injector and
 * its viewModelFactory. The factory is read from AppComponent.mapInjectorMap and cast to
 * ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.favorites.DeliveryAddressesChooseDialog;

public final class ActivityMembersInjector3 implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector provider;

  /**
   * Keeps both references as given, so a null component or provider fails only inside unregister.
   */
  public ActivityMembersInjector3(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Accepts only a DeliveryAddressesChooseDialog. Here injector comes from
   * MainComponentInjector.buildInjector rather than from an ActivityComponent.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    DeliveryAddressesChooseDialog instance = (DeliveryAddressesChooseDialog) callbacks;
    instance.injector = provider.buildInjector();
    // Runs after injector is set, so a failure here leaves injector already written.
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
