/*
 * Fills a CheckOrderInStoreFragment with an injector from MainComponentInjector.buildInjector and
 * a view-model factory from AppComponent.mapInjectorMap when unregister is called with that
 * fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.order.cart.CheckOrderInStoreFragment;

public final class ProviderCallbackInjector implements CallbackUnregistrar {
  public final MainComponentInjector valueProvider;

  public final AppComponent appComponent;

  public ProviderCallbackInjector(AppComponent appComponent, MainComponentInjector valueProvider) {
    this.appComponent = appComponent;
    this.valueProvider = valueProvider;
  }

  @Override
  public void unregister(ComponentCallbacks target) {
    // The cast fails with ClassCastException for any other ComponentCallbacks, and a null target
    // passes it and then throws NullPointerException on the next field write.
    CheckOrderInStoreFragment targetEntity = (CheckOrderInStoreFragment) target;
    targetEntity.injector = valueProvider.buildInjector();
    targetEntity.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
