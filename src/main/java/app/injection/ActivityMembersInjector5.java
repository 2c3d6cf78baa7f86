package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.list.ItemAvailabilityMapFragment;

/**
 * Fills the injected fields of an ItemAvailabilityMapFragment.
 */
public final class ActivityMembersInjector5 implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector provider;

  public ActivityMembersInjector5(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * The cast admits only an ItemAvailabilityMapFragment. injector gets a new buildInjector
   * result each call, and viewModelFactory is read from the app component.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    ItemAvailabilityMapFragment instance = (ItemAvailabilityMapFragment) callbacks;
    instance.injector = provider.buildInjector();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
