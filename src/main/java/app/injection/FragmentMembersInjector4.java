/*
 * Injects an ItemAvailabilityMapFragment given as ComponentCallbacks. injector comes from the
 * ActivityComponent's createInjectorMap(), and viewModelFactory from AppComponent.mapInjectorMap,
 * cast to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.list.ItemAvailabilityMapFragment;

public final class FragmentMembersInjector4 implements CallbackUnregistrar {
  public final AppComponent component;

  public final ActivityComponent provider;

  /**
   * Stores both references without checks, so a null one surfaces as NullPointerException only
   * inside unregister.
   */
  public FragmentMembersInjector4(AppComponent component, ActivityComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Accepts only an ItemAvailabilityMapFragment. injector comes from
   * ActivityComponent.createInjectorMap, so the provider's type decides which factory method runs.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    ItemAvailabilityMapFragment instance = (ItemAvailabilityMapFragment) callbacks;
    instance.injector = provider.createInjectorMap();
    // Written after injector, so a failure here leaves injector assigned.
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
