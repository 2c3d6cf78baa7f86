/*
 * Takes the ComponentCallbacks given to unregister as an OrdersFragment, throwing
 * ClassCastException otherwise, and fills its injector and viewModelFactory through injectMembers.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import ui.orders.OrdersFragment;

/**
 * Injects an OrdersFragment: injector comes from switchProviderFactory and viewModelFactory from
 * appComponent.
 */
public final class ScreenMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final SwitchProviderFactory switchProviderFactory;

  public ScreenMembersInjector(
      AppComponent appComponent,
      SwitchProviderFactory switchProviderFactory) {
    this.appComponent = appComponent;
    this.switchProviderFactory = switchProviderFactory;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    OrdersFragment ordersFragment = (OrdersFragment) callbacks;
    injectMembers(ordersFragment);
  }

  private void injectMembers(OrdersFragment ordersFragment) {
    // Each injected OrdersFragment triggers its own createFactoryMap call.
    ordersFragment.injector = switchProviderFactory.createFactoryMap();
    // Casts after injector is set, so a wrong provider type leaves the fragment with injector
    // only.
    ordersFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
