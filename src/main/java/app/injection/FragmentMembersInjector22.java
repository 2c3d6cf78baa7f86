package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.favorites.DeliveryAddressesChooseDialog;

/**
 * Fills the injected fields of a DeliveryAddressesChooseDialog.
 */
public final class FragmentMembersInjector22 implements CallbackUnregistrar {
  public final AppComponent component;

  public final ActivityComponent provider;

  public FragmentMembersInjector22(AppComponent component, ActivityComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * The cast admits only a DeliveryAddressesChooseDialog. Each call assigns a new
   * createInjectorMap result to injector, and the view model factory comes from the app
   * component.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    DeliveryAddressesChooseDialog instance = (DeliveryAddressesChooseDialog) callbacks;
    instance.injector = provider.createInjectorMap();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
