package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import ui.order_details.OrderDetailFragment;

/**
 * Fills the injected fields of an OrderDetailFragment.
 */
public final class FragmentMembersInjector6 implements CallbackUnregistrar {
  public final AppComponent component;

  public final ActivityComponent provider;

  public FragmentMembersInjector6(AppComponent component, ActivityComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Accepts only an OrderDetailFragment. Any other callbacks type throws ClassCastException before
   * injector is written, so the instance is left unchanged.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    OrderDetailFragment instance = (OrderDetailFragment) callbacks;
    instance.injector = provider.createInjectorMap();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
