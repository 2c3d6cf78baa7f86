/*
 * Injects an OrderDetailFragment passed as ComponentCallbacks, setting injector from
 * MainComponentInjector.buildInjector and viewModelFactory from AppComponent.mapInjectorMap cast
 * to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import ui.order_details.OrderDetailFragment;

public final class ActivityMembersInjector7 implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector provider;

  /**
   * Stores both references without checks, so a null one surfaces as a NullPointerException only
   * inside unregister.
   */
  public ActivityMembersInjector7(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Accepts only an OrderDetailFragment. Any other callbacks type throws ClassCastException before
   * injector is written.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    OrderDetailFragment instance = (OrderDetailFragment) callbacks;
    instance.injector = provider.buildInjector();
    // Written last, so if get() throws, injector keeps its new value.
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
