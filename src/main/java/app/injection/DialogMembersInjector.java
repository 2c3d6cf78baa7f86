/*
 * Takes a ComponentCallbacks in unregister and casts it to DeliveryAddressesFragment, so any other
 * type throws ClassCastException. injectMembers then sets injector before viewModelFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.checkout.DeliveryAddressesFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Injects a DeliveryAddressesFragment: injector comes from switchProviderFactory, and the view
 * model factory comes from appComponent.
 */
public final class DialogMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final SwitchProviderFactory switchProviderFactory;

  public DialogMembersInjector(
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
    // createFactoryMap is invoked for every fragment injected; the returned object is not kept
    // here.
    deliveryAddressesFragment.injector = switchProviderFactory.createFactoryMap();
    // The cast happens after injector is written, so a provider value that is not a
    // ViewModelProvider.Factory leaves the fragment with only injector set.
    deliveryAddressesFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
