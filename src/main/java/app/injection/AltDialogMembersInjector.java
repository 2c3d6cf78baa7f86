/*
 * Entered through unregister, which injects despite its name. The argument is cast to
 * DeliveryAddressesFragment, so any other ComponentCallbacks throws ClassCastException, and
 * injectMembers then writes the two fields in a fixed order.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.checkout.DeliveryAddressesFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Injects a DeliveryAddressesFragment: injector comes from switchProviderFactory, then
 * viewModelFactory from appComponent.
 */
public final class AltDialogMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final SwitchProviderFactory switchProviderFactory;

  public AltDialogMembersInjector(
      AppComponent appComponent,
      SwitchProviderFactory switchProviderFactory) {
    this.appComponent = appComponent;
    this.switchProviderFactory = switchProviderFactory;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    DeliveryAddressesFragment deliveryAddressesFragment = (DeliveryAddressesFragment) callbacks;
    injectMembers(deliveryAddressesFragment);
  }

  private void injectMembers(DeliveryAddressesFragment deliveryAddressesFragment) {
    // createFactoryMap runs once per injected fragment; nothing from it is kept on this object.
    deliveryAddressesFragment.injector = switchProviderFactory.createFactoryMap();
    // Casts the shared provider's value; if it is not a ViewModelProvider.Factory, this throws
    // after injector was already set.
    deliveryAddressesFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
